/*
 * Looks up the activity's toolbar, album list and create button in the given root view, stores
 * them in the activity's fields and wires the create click. unbind undoes all of it.
 */
package com.garlaro.empikfoto.ui.photos.empik.upload;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * Binds the toolbar, album list and create button, and routes create clicks.
 */
public class EmpikAlbumsActivity_ViewBinding implements Unbinder {
  private EmpikAlbumsActivity target;

  private View viewCreateAlbum;

  @UiThread
  public EmpikAlbumsActivity_ViewBinding(EmpikAlbumsActivity target) {
    // With no root view given, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpikAlbumsActivity_ViewBinding(final EmpikAlbumsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.albums_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Fails with an exception naming this field and method if the layout has no create_album view.
    view = Utils.findRequiredView(source, R.id.create_album, "field 'mCreateAlbumButton' and method 'onCreateAlbumClicked'");
    target.mCreateAlbumButton = Utils.castView(view, R.id.create_album, "field 'mCreateAlbumButton'", Button.class);
    viewCreateAlbum = view;
    // Debounced, so a burst of taps opens the create-album screen once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAlbumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmpikAlbumsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mCreateAlbumButton = null;

    viewCreateAlbum.setOnClickListener(null);
    viewCreateAlbum = null;
  }
}
