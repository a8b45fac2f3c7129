/*
 * Binds the transfer layout, whose only dynamic part is the included toolbar binding. mapBindings
 * fills six slots, and slot 1 holds the toolbar's own binding object. The constructor registers
 * the toolbar as a contained binding, and invalidation, pending checks and the lifecycle owner are
 * all forwarded to it from this outer object. executeBindings clears this layout's mask and then
 * runs the toolbar's bindings, so callers only need to drive the outer binding.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.R;
import com.brarefen.common.databinding.ViewToolbarBinding;

public class ActivityTransferBindingImpl extends ActivityTransferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: the root (0) includes view_toolbar in slot 1; slots 2 to 5 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar"},
        new int[] {1},
        new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.send, 2);
    sViewsWithIds.put(R.id.receive, 3);
    sViewsWithIds.put(R.id.ry, 4);
    sViewsWithIds.put(R.id.tv_error, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityTransferBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field: viewToolbar (0).
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (ViewToolbarBinding) bindings[1]
        );
    // Registers the toolbar as a child, so a rebind the toolbar requests is routed through this
    // binding.
    setContainedBinding(this.viewToolbar);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. The toolbar is invalidated separately below because its
        // flags live in its own binding.
        mDirtyFlags = 0x2L;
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
    // Pending work in the toolbar counts too, so a caller that waits on this binding also waits
    // for the toolbar.
    if (viewToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout has no variables.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so the toolbar observes with the same lifecycle as this screen.
    viewToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar binding, the only observed field.
        return onChangeViewToolbar((ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewToolbar(ViewToolbarBinding viewToolbar, int fieldId) {
    // fieldId 0 is BR._all, meaning the whole toolbar changed; a change to any single property
    // leaves this layout clean.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No bit is tested because the only work is flushing the toolbar, which happens on every
      // pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewToolbar
      flag 1 (0x2L): null
  flag mapping end*/
}
