/*
 * Connects the net-manager screen's inflated views to the click-listener variable and keeps the
 * included title bar in step. The constructor collects views through mapBindings into slot indexes
 * fixed by the static tables, hands them to the superclass, clears their tags and calls
 * invalidateAll, which sets bit 0x2 and asks for a rebind. setOnClickListener sets bit 0x1.
 * executeBindings later reads and clears the bits under the object lock, pushes the listener (and,
 * on a full invalidation, the title) into the views, then runs the title bar's own bindings.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.BR;

public class ActivityNetManagerBindingImpl extends ActivityNetManagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: the button by tag (1), the included title (2), the rest by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Root slot 0 holds one include named include_titlebar, inflated from
    // R.layout.include_titlebar, whose binding lands in slot 2 of the bindings array.
    sIncludes.setIncludes(0, 
        new String[] {"include_titlebar"},
        new int[] {2},
        new int[] {com.brarefen.basics.R.layout.include_titlebar});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor, or construction throws
    // ClassCastException.
    sViewsWithIds.put(com.brarefen.basics.R.id.edit_name, 3);
    sViewsWithIds.put(com.brarefen.basics.R.id.edit_http, 4);
    sViewsWithIds.put(com.brarefen.basics.R.id.recyclerview, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityNetManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns a six-entry array indexed as the static tables
    // say; the private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityNetManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed, so onFieldChange never has anything to mark.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (com.brarefen.basics.databinding.IncludeTitlebarBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // The button and root were located by their binding tags; those tags are cleared once the
    // views are captured.
    this.btnSave.setTag(null);
    // Registers the title binding as contained by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a full invalidation so the first pass sets the listener and the title even if
    // setOnClickListener is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags rather than OR-ing still makes executeBindings run both blocks,
        // since 0x2 & 0x3 and 0x2 & 0x2 are both non-zero.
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
    // Pending work in the included title counts too, so the whole screen reads as not yet bound.
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.onClickListener is accepted; any other id returns false and leaves state untouched,
    // and a value that is not a View.OnClickListener throws ClassCastException.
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
      // 0x1 alone means only the listener block runs in executeBindings; the title text is not set
      // again.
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
      // Copying and zeroing under the lock means a setter called during the pass sets a fresh bit
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // Example: after setOnClickListener only, the flags are 0x1; 0x1 & 0x3 is non-zero and 0x1 &
    // 0x2 is zero, so both views get the listener (null passed as is) and the title is left alone.
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnSave.setOnClickListener(onClickListener);
      this.includeTitle.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.includeTitle.setTitleStr("网址收藏");
    }
    // The title binding runs its pending work in this same pass, after its values were set above.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
