/*
 * Binds the activity_lock view tree: a fixed title, one click listener shared by the title bar and
 * five clickable views, a count shown as text, and a time string. Each setter stores its value,
 * sets its own dirty bit (0x1 listener, 0x2 count, 0x4 time; 0x8 marks full invalidation) and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock and updates only
 * the views whose mask overlaps them, then runs the title bar's bindings. No observable fields are
 * watched, so onFieldChange never reports a change.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarefen.basics.BR;
import com.brarefen.basics.R;

public class ActivityLockBindingImpl extends ActivityLockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 22 slots: 1 to 7 are found by tag, the title bar is slot 8 and 9 to 21 are found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // Root slot 0 includes include_titlebar, and its binding lands in slot 8.
    sIncludes.setIncludes(0,
        new String[] {"include_titlebar"},
        new int[] {8},
        new int[] {R.layout.include_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top_banner, 9);
    sViewsWithIds.put(R.id.tv_lock_hint, 10);
    sViewsWithIds.put(R.id.tv_longtime_hint, 11);
    sViewsWithIds.put(R.id.tv_count_exit, 12);
    sViewsWithIds.put(R.id.tv_exit_hint, 13);
    sViewsWithIds.put(R.id.tv_lock_item, 14);
    sViewsWithIds.put(R.id.tv_lock_item_hint, 15);
    sViewsWithIds.put(R.id.tv_model_item, 16);
    sViewsWithIds.put(R.id.tv_model_item_hint, 17);
    sViewsWithIds.put(R.id.tv_jiandu_item, 18);
    sViewsWithIds.put(R.id.tv_jiandu_item_hint, 19);
    sViewsWithIds.put(R.id.tv_help_item, 20);
    sViewsWithIds.put(R.id.container, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 22-entry array by tag, include and id;
    // the private constructor then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityLockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: this binding watches no observables.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[21]
        , (IncludeTitlebarBinding) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        );
    setContainedBinding(this.includeTitle);
    // The binding tags on the tagged views are cleared, and the root tag is set afterwards so the
    // binding can be found from its root view.
    this.layoutHelp.setTag(null);
    this.layoutJiandu.setTag(null);
    this.layoutLock.setTag(null);
    this.layoutModel.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCountLock.setTag(null);
    this.tvJianduHelpHint.setTag(null);
    this.tvLongtime.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first pass applies the title, the listeners and both texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else if (BR.lockCount == variableId) {
      // The value is unboxed to int: a null throws NullPointerException and a non-Integer throws
      // ClassCastException.
      setLockCount((Integer) variable);
    }
    else if (BR.timeCount == variableId) {
      setTimeCount((String) variable);
    }
    else {
      variableSet = false;
    }
      // False tells the caller that this binding has no variable with that id.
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
  public void setLockCount(int LockCount) {
    this.mLockCount = LockCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.lockCount);
    super.requestRebind();
  }
  @Override
  public void setTimeCount(@Nullable String TimeCount) {
    this.mTimeCount = TimeCount;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.timeCount);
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
    int lockCount = mLockCount;
    String timeCount = mTimeCount;
    String stringValueOfLockCount = null;

    // Mask 0xa is count (0x2) or full invalidation (0x8). The string is built only then, e.g.
    // lockCount 3 gives "3"; otherwise it stays null and unused.
    if ((dirtyFlags & 0xaL) != 0) {
        // read String.valueOf(lockCount)
        stringValueOfLockCount = String.valueOf(lockCount);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The title is a constant, so only a full invalidation (0x8) sets it again.
      this.includeTitle.setTitleStr("自律锁机");
    }
    // The title's back arrow, the four items and the supervision hint share one listener.
    if ((dirtyFlags & 0x9L) != 0) {
      // Mask 0x9 is listener or full invalidation. After setLockCount alone, dirtyFlags is 0x2 and
      // 0x2 & 0x9 is 0, so the listeners are not reassigned.
      this.includeTitle.setOnClickListener(onClickListener);
      this.layoutHelp.setOnClickListener(onClickListener);
      this.layoutJiandu.setOnClickListener(onClickListener);
      this.layoutLock.setOnClickListener(onClickListener);
      this.layoutModel.setOnClickListener(onClickListener);
      this.tvJianduHelpHint.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.tvCountLock, stringValueOfLockCount);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Mask 0xc is time (0x4) or full invalidation; a null timeCount is passed to the adapter as
      // is.
      TextViewBindingAdapter.setText(this.tvLongtime, timeCount);
    }
    // Runs last so the title and listener set on the title bar above are applied in this same
    // pass.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
