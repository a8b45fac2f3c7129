/*
 * Binds the selection layout from four tagged slots, with the toolbar binding in slot 3 registered
 * as a contained binding. Three dirty bits mark a toolbar change (0x1), a new listener (0x2) and a
 * full rebind (0x4). Setters and invalidateAll set these bits and request a rebind.
 * executeBindings snapshots and clears the bits, sets the listener on both entries when 0x2 or 0x4
 * is set, and then always runs the toolbar's bindings. The lifecycle owner and pending checks are
 * forwarded to the toolbar as well.
 */
package com.brarefen.basics.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brarefen.basics.BR;
import com.brarefen.basics.R;
import com.brarefen.common.databinding.ViewToolbarBinding;

public class ActivityTransferSelectBindingImpl extends ActivityTransferSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four slots: the root (0) includes view_toolbar in slot 3; slots 1 and 2 are found by tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar"},
        new int[] {3},
        new int[] {R.layout.view_toolbar});
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityTransferSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // No id map is passed, so only tagged views and the include are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }
  private ActivityTransferSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: viewToolbar (0).
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (ViewToolbarBinding) bindings[3]
        );
    // llPicture is slot 2 and llVideo is slot 1, the reverse of parameter order; both tags are
    // cleared once the views are mapped.
    this.llPicture.setTag(null);
    this.llVideo.setTag(null);
    // Makes the toolbar a child binding, so the toolbar's rebind requests go through this screen.
    setContainedBinding(this.viewToolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full rebind uses 0x4 here because 0x1 and 0x2 are taken. For example, a new listener
        // after invalidation gives 0x4 | 0x2 = 0x6, which one pass handles.
        mDirtyFlags = 0x4L;
    }
    viewToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending bindings also count as pending for this screen.
    if (viewToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 12 is onClickListener; any other id returns false.
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Uses bit 0x2, not 0x1 as the send screen does, because 0x1 marks toolbar changes here.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner as this screen.
    viewToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewToolbar((ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewToolbar(ViewToolbarBinding viewToolbar, int fieldId) {
    // fieldId 0 means the whole toolbar binding changed; any other property change is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          // Sets 0x1, which executeBindings never tests, because the toolbar is flushed on every
          // pass anyway.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen together under the lock, so a listener set during the pass
      // triggers a fresh rebind.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // 0x6 is listener changed (0x2) or full rebind (0x4).
    if ((dirtyFlags & 0x6L) != 0) {

      this.llPicture.setOnClickListener(onClickListener);
      this.llVideo.setOnClickListener(onClickListener);
    }
    // Runs after the listener step and without a flag test, so the toolbar's pending bindings
    // execute on every pass of this screen.
    executeBindingsOn(viewToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewToolbar
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
