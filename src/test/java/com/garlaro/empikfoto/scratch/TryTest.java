package com.garlaro.empikfoto.scratch;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.AppTest;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.MainActivity;
import com.garlaro.empikfoto.ui.photos.GalleryTest;
import com.garlaro.empikfoto.ui.splash.SplashActivity;

import org.junit.Test;

public class TryTest extends AppTest {
    MainActivity main;
    View screen() { Fragment top = main.getSupportFragmentManager().findFragmentById(main.getContentResId()); return top.getView(); }
    void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void prints() throws Exception {
        GalleryTest.gallery(2);
        main = (MainActivity) next(launch(SplashActivity.class));
        ListView home = main.findViewById(R.id.list);
        home.performItemClick(home.getChildAt(1), 1, 0);
        settle();
        RecyclerView prints = laidOut(screen().findViewById(R.id.recycler_view));
        prints.getChildAt(3).performClick(); // 15x21
        settle();
        System.out.println("TITLE " + ((TextView) screen().findViewById(R.id.photo_gift_item_title)).getText());
        screen().findViewById(R.id.photo_gift_spinner_layout).performClick();
        settle();
        RecyclerView papers = (RecyclerView) main.findViewById(R.id.recycler_view);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (int i = 0; i < ((ViewGroup) screen().getParent()).getChildCount(); i++) {}
        dump(papers, "P ");
        papers.getChildAt(1).performClick();
        settle();
        System.out.println("TITLE2 " + ((TextView) screen().findViewById(R.id.photo_gift_item_title)).getText());
        screen().findViewById(R.id.select_photo).performClick();
        settle();
        laidOut(screen().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        settle();
        RecyclerView photos = laidOut(screen().findViewById(R.id.recyclerView));
        photos.getChildAt(0).performClick();
        settle();
        screen().findViewById(R.id.next).performClick();
        settle();
        RecyclerView edit = laidOut(screen().findViewById(R.id.recycler_view));
        edit.getChildAt(0).findViewById(R.id.increaseAmount).performClick();
        settle();
        android.widget.PopupWindow error = org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        System.out.println("ERROR " + (error == null ? null : ((TextView) error.getContentView().findViewById(R.id.custom_error_view_text)).getText()));
    }
}
