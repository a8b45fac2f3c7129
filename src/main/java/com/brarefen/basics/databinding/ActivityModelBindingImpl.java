/*
 * Binds activity_model: it sets a constant title on the included title bar and attaches one click
 * listener to the title bar and the start button. The setter marks bit 0x1 and requests a rebind,
 * and invalidateAll marks 0x2. executeBindings takes and clears the bits under the instance lock,
 * applies only what they cover, then runs the title bar's bindings. The edit fields are only
 * mapped, never bound.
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

public class ActivityModelBindingImpl extends ActivityModelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: the start button 1 is found by tag, the title bar is slot 2 and 3 to 9 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // Slot 2 of the mapped array receives the include_titlebar binding from the root.
    sIncludes.setIncludes(0,
        new String[] {"include_titlebar"},
        new int[] {2},
        new int[] {R.layout.include_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_name, 3);
    sViewsWithIds.put(R.id.edit_lock_time, 4);
    sViewsWithIds.put(R.id.edit_jiesuo_time, 5);
    sViewsWithIds.put(R.id.edit_xiuxi_time, 6);
    sViewsWithIds.put(R.id.edit_count, 7);
    sViewsWithIds.put(R.id.edit_language, 8);
    sViewsWithIds.put(R.id.container, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the static table; for example, edit_name is slot 3 and reaches the
    // editName parameter.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (IncludeTitlebarBinding) bindings[2]
        );
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the start button carried binding tags, so only those are cleared.
    this.btnStart.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x2 alone. The next pass still applies both the title and
        // the listener, because both masks include 0x2.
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
    // Pending work in the title bar also counts, since its bindings run from this binding's pass.
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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

    // After a listener change alone, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so the title is not set
    // again.
    if ((dirtyFlags & 0x2L) != 0) {
      this.includeTitle.setTitleStr("模式设定");
    }
    // Mask 0x3 fires on a listener change or a full invalidation; a null listener is assigned as
    // is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.includeTitle.setOnClickListener(onClickListener);
      this.btnStart.setOnClickListener(onClickListener);
    }
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
