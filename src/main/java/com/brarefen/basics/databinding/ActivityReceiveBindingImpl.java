/*
 * Maps the receive screen's four slots into the base fields and attaches the click listener to the
 * back arrow. With no includes, mapBindings uses only the id table. The constructor clears the
 * tags of the root and the back arrow, then calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. setOnClickListener stores the listener and sets bit 0x1; executeBindings reads and
 * clears the bits under the lock and sets the listener on ivBack when either bit is present.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.BR;
import com.brarefen.basics.R;

public class ActivityReceiveBindingImpl extends ActivityReceiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root (0), the back arrow by tag (1), the two texts by id.
    sIncludes = null;
    // The slot numbers here must match the TextView casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_my_device, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityReceiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are observed, so onFieldChange returns false for every change.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // The back arrow was located by its binding tag, which is cleared once captured.
    this.ivBack.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any earlier listener bit, yet 0x2 still passes the 0x3 test, so the
        // listener is re-applied anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // There are no included bindings, so only this binding's flags decide.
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
      // OR keeps a pending 0x2, so a full invalidation is not lost.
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
      // Taking and clearing the flags in one locked step leaves a setter called mid-pass for the
      // next rebind.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // 0x3 is listener changed (0x1) or full rebind (0x2).
    if ((dirtyFlags & 0x3L) != 0) {

      // A null listener is set as is.
      this.ivBack.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
