/*
 * Maps the permission screen's views into the base fields and applies the click listener to two
 * items and the included title bar. Construction captures five slots via mapBindings, clears the
 * binding tags and calls invalidateAll, which sets bit 0x2 and requests a rebind.
 * setOnClickListener stores the listener and sets bit 0x1. executeBindings takes and clears the
 * bits under the lock, sets the fixed title on a full invalidation, hands the listener to the
 * three targets and then runs the title binding.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.BR;
import com.brarefen.basics.R;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the two items 1 and 2 are found by tag, the title bar is slot 3 and container5 slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include in root slot 0 places the include_titlebar binding in slot 3, which the
    // constructor casts to IncludeTitlebarBinding.
    sIncludes.setIncludes(0,
        new String[] {"include_titlebar"},
        new int[] {3},
        new int[] {R.layout.include_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container5, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 become constraintLayout2 and constraintLayout3, slot 4 container5 and slot 3
    // the title; a cast that does not match the view throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (IncludeTitlebarBinding) bindings[3]
        );
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both clickable items were found by tag, so their tags are cleared after capture.
    this.constraintLayout2.setTag(null);
    this.constraintLayout3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, because a full invalidation already covers any pending listener bit.
        mDirtyFlags = 0x2L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.onClickListener is handled; other ids return false without change.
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
      // Only 0x1 is set, so the next pass re-applies the listener but not the title text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;

    // Bit 0x2 appears only after invalidateAll, so the title string is set at construction and on
    // explicit invalidation, not on listener changes.
    if ((dirtyFlags & 0x2L) != 0) {
      this.includeTitle.setTitleStr("权限设置");
    }
    // Example: flags 0x1 give 0x1 & 0x3 = 0x1, so all three views get the listener, with null
    // passed through as is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.includeTitle.setOnClickListener(onClickListener);
      this.constraintLayout2.setOnClickListener(onClickListener);
      this.constraintLayout3.setOnClickListener(onClickListener);
    }
    // The title binding runs after its title and listener were set, within this same pass.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
