/*
 * Maps the inflated views into fields, records what changed in the bit mask mDirtyFlags, and
 * pushes values to the views in executeBindings. Setters and ObservableField callbacks each OR in
 * a bit and request a rebind. executeBindings copies the mask, zeroes it under the lock, reads
 * only the view-model fields whose bits are set, and re-registers listeners on them. Bit 0x20
 * marks a full refresh set by invalidateAll and also runs the one-time static view setup. The
 * included title bar binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brarefen.basics.BR;
import com.brarefen.basics.ui.net.FlowListenerViewModel;

public class ActivityFlowListenerBindingImpl extends ActivityFlowListenerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten binding slots: the include_titlebar layout inside the root at slot 0 fills slot 7, the
    // two id-only views below fill slots 8 and 9, and tagged views fill the rest.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_titlebar"},
        new int[] {7},
        new int[] {com.brarefen.basics.R.layout.include_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.brarefen.basics.R.id.barrier_layout_top, 8);
    sViewsWithIds.put(com.brarefen.basics.R.id.recyclerview, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView6;

  public ActivityFlowListenerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and fills the ten-slot array that the private constructor
    // reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityFlowListenerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable slots, matching the three cases in onFieldChange: the two
    // ObservableFields and the included binding.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (com.brarefen.basics.databinding.IncludeTitlebarBinding) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Links the included title bar to this binding so its rebind requests are handled together
    // with this binding's pass.
    setContainedBinding(this.includeTitle);
    // Tags that were used to find views during mapBindings are cleared once the views are held in
    // fields.
    this.layoutFlowMobile.setTag(null);
    this.layoutFlowWifi.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvFlowMobile.setTag(null);
    this.tvFlowWifi.setTag(null);
    // Attaches this binding to the root view's tag so it can be looked up from the view later.
    setRootTag(root);
    // Queues the first full bind; until this call mDirtyFlags still holds all ones from its
    // initializer.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x20 alone is enough: every mask tested in
        // executeBindings includes 0x20, so all sections run.
        mDirtyFlags = 0x20L;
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
    // Pending work in the included binding also counts, because executeBindingsOn(includeTitle)
    // runs that work in the same pass.
    if (includeTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false.
    if (BR.flowListenerViewModel == variableId) {
      setFlowListenerViewModel((FlowListenerViewModel) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFlowListenerViewModel(@Nullable FlowListenerViewModel FlowListenerViewModel) {
    this.mFlowListenerViewModel = FlowListenerViewModel;
    synchronized(this) {
      // Bit 0x8 is in both 0x29 and 0x2a, so a new view model makes both ObservableFields be read
      // again and re-registered.
      mDirtyFlags |= 0x8L;
    }
    // Observers of this binding are notified first, then executeBindings is scheduled.
    notifyPropertyChanged(BR.flowListenerViewModel);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // 0x10 is matched only by the 0x30 mask, so a new listener reattaches the click handlers
      // without reading the texts again.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included binding observes under the same lifecycle owner.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration: 0 is the wifi field, 1 the
    // mobile field and 2 the included binding. Returning true asks for a rebind, and unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeFlowListenerViewModelNetworkBytesWifi((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeFlowListenerViewModelNetworkBytesMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeIncludeTitle((com.brarefen.basics.databinding.IncludeTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFlowListenerViewModelNetworkBytesWifi(
      androidx.databinding.ObservableField<java.lang.String> FlowListenerViewModelNetworkBytesWifi,
      int fieldId) {
    // fieldId 0 is the whole-object change an ObservableField reports when it is set; other
    // property ids are ignored and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlowListenerViewModelNetworkBytesMobile(
      androidx.databinding.ObservableField<java.lang.String> FlowListenerViewModelNetworkBytesMobile,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeTitle(
      com.brarefen.basics.databinding.IncludeTitlebarBinding includeTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock means a change that arrives during this pass
    // sets new bits and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brarefen.basics.ui.net.FlowListenerViewModel flowListenerViewModel = mFlowListenerViewModel;
    java.lang.String flowListenerViewModelNetworkBytesMobileGet = null;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    androidx.databinding.ObservableField<java.lang.String> flowListenerViewModelNetworkBytesWifi = null;
    androidx.databinding.ObservableField<java.lang.String> flowListenerViewModelNetworkBytesMobile = null;
    java.lang.String flowListenerViewModelNetworkBytesWifiGet = null;

    // 0x2b covers either field bit, the view-model bit and the full-refresh bit. Example: if only
    // the wifi field changed, the mask is 0x1, which passes 0x29 but not 0x2a, so the mobile field
    // is neither read nor re-registered.
    if ((dirtyFlags & 0x2bL) != 0) {


      if ((dirtyFlags & 0x29L) != 0) {

          if (flowListenerViewModel != null) {
            // read flowListenerViewModel.networkBytesWifi
            flowListenerViewModelNetworkBytesWifi = flowListenerViewModel.networkBytesWifi;
          }
          // Called even when the value is null, so the old field of a replaced or removed view
          // model no longer triggers slot 0.
          updateRegistration(0, flowListenerViewModelNetworkBytesWifi);


          if (flowListenerViewModelNetworkBytesWifi != null) {
            // read flowListenerViewModel.networkBytesWifi.get()
            flowListenerViewModelNetworkBytesWifiGet = flowListenerViewModelNetworkBytesWifi.get();
          }
      }
      if ((dirtyFlags & 0x2aL) != 0) {

          if (flowListenerViewModel != null) {
            // read flowListenerViewModel.networkBytesMobile
            flowListenerViewModelNetworkBytesMobile = flowListenerViewModel.networkBytesMobile;
          }
          updateRegistration(1, flowListenerViewModelNetworkBytesMobile);


          if (flowListenerViewModelNetworkBytesMobile != null) {
            // read flowListenerViewModel.networkBytesMobile.get()
            flowListenerViewModelNetworkBytesMobileGet = flowListenerViewModelNetworkBytesMobile.get();
          }
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Static values are applied only on a full refresh: a fixed title string, and a 24 by 24
      // left drawable on both labels.
      this.includeTitle.setTitleStr("上网流量监控");
      com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableLeft(this.tvFlowMobile, 24, 24);
      com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableLeft(this.tvFlowWifi, 24, 24);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The same listener, null included, is passed as it is to the title bar and to both flow
      // layouts.
      this.includeTitle.setOnClickListener(onClickListener);
      this.layoutFlowMobile.setOnClickListener(onClickListener);
      this.layoutFlowWifi.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // A null view model or field leaves the local string null, so the text is set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, flowListenerViewModelNetworkBytesMobileGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, flowListenerViewModelNetworkBytesWifiGet);
    }
    // Runs the included title bar's pending bindings in this same pass.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): flowListenerViewModel.networkBytesWifi
      flag 1 (0x2L): flowListenerViewModel.networkBytesMobile
      flag 2 (0x4L): includeTitle
      flag 3 (0x8L): flowListenerViewModel
      flag 4 (0x10L): onClickListener
      flag 5 (0x20L): null
  flag mapping end*/
}
