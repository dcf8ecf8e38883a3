/*
 * Binds the photos screen's views from an inflated layout onto fields of a PhotosMainFragment and
 * routes six clickable views to its handler methods. The constructor looks up every view and
 * assigns it to the target. For each clickable view it also keeps the view in a private field so
 * unbind can detach the listener later. unbind may run only once, after which both the fragment's
 * view fields and this object's references are null. Two different buttons, next and button_next,
 * end up calling the same onNextClick handler.
 */
package com.garlaro.empikfoto.ui.photos;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garlaro.empikfoto.R;

public class PhotosMainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings. It is cleared on unbind and then serves as the marker that
     * the bindings are already gone.
     */
    private PhotosMainFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is set in the
     * constructor and nulled in unbind.
     */
    private View view2131362190;
    private View view2131362201;
    private View view2131362168;
    private View view2131361881;
    private View view2131361835;
    private View view2131361830;

    public PhotosMainFragment_ViewBinding(final PhotosMainFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is missing from source or, for
        // typed lookups, if the view has a different class.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.photoContent = Utils.findRequiredViewAsType(source, R.id.photoContent, "field 'photoContent'", FrameLayout.class);
        target.mBottomPhotos = Utils.findRequiredView(source, R.id.bottom_photos_layout, "field 'mBottomPhotos'");
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.mPhotoCountText = Utils.findRequiredViewAsType(source, R.id.photo_count_label, "field 'mPhotoCountText'", TextView.class);
        // A single lookup serves both the field and the click handler: the view is cast to
        // RelativeLayout for the field while the listener goes on the same view.
        view = Utils.findRequiredView(source, R.id.image_count_layout, "field 'mPhotoCountLayout' and method 'onStorageClick'");
        target.mPhotoCountLayout = Utils.castView(view, R.id.image_count_layout, "field 'mPhotoCountLayout'", RelativeLayout.class);
        view2131362190 = view;
        // The debouncing listener drops a repeated click that arrives before the previous click
        // has been handled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStorageClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.create_product, "field 'mCreateProduct' and method 'onCreateProductClick'");
        target.mCreateProduct = Utils.castView(view, R.id.create_product, "field 'mCreateProduct'", Button.class);
        view2131362201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateProductClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.upload_photos, "field 'mUploadPhotos' and method 'onUploadPhotosClick'");
        target.mUploadPhotos = Utils.castView(view, R.id.upload_photos, "field 'mUploadPhotos'", Button.class);
        view2131362168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadPhotosClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onNextClick'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
        view2131361835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.create_collage, "field 'mCreateCollage' and method 'onCollageClick'");
        target.mCreateCollage = Utils.castView(view, R.id.create_collage, "field 'mCreateCollage'", Button.class);
        view2131361881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollageClick();
            }
        });

        // Shares onNextClick with the next button above, so both buttons trigger the same action.
        view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onNextClick'");
        target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
        view2131361830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotosMainFragment target = this.target;
        // A second unbind call finds the target already cleared and fails instead of silently
        // continuing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind hits the check above.
        this.target = null;

        target.tabLayout = null;
        target.photoContent = null;
        target.mBottomPhotos = null;
        target.shadow = null;
        target.mPhotoCountText = null;
        target.mPhotoCountLayout = null;
        target.mCreateProduct = null;
        target.mUploadPhotos = null;
        target.mNext = null;
        target.mCreateCollage = null;
        target.mButtonNext = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous listeners that captured it.
        view2131362190.setOnClickListener(null);
        view2131362190 = null;
        view2131362201.setOnClickListener(null);
        view2131362201 = null;
        view2131362168.setOnClickListener(null);
        view2131362168 = null;
        view2131361835.setOnClickListener(null);
        view2131361835 = null;
        view2131361881.setOnClickListener(null);
        view2131361881 = null;
        view2131361830.setOnClickListener(null);
        view2131361830 = null;
    }
}
