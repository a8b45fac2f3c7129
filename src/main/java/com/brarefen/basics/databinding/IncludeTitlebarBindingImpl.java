/*
 * Binds the title bar from four tagged slots, with no includes and no id map. Four dirty bits
 * track the listener (0x1), the title (0x2), the right title (0x4) and a full rebind (0x8). Each
 * setter stores its value, sets its bit, notifies observers and requests a rebind. executeBindings
 * snapshots and clears the mask, then updates only the views whose own bit or the full-rebind bit
 * is set. setVariable routes the three ids to the typed setters.
 */
package com.brarefen.basics.databinding;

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

public class IncludeTitlebarBindingImpl extends IncludeTitlebarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatTextView mboundView2;

  public IncludeTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeTitlebarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // All four slots are found by tag: back arrow 1, title 2, right title 3.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.ivLeftBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The centre title (slot 2) has no public field, so it is kept privately for the text binding.
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvTitleRight.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x8 falls under every mask tested in executeBindings (0x9, 0xa,
        // 0xc), so one invalidation refreshes all three bindings.
        mDirtyFlags = 0x8L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else if (BR.titleStr == variableId) {
      setTitleStr((String) variable);
    }
    else if (BR.titleStrRight == variableId) {
      setTitleStrRight((String) variable);
    }
    else {
      // An unknown id leaves all state untouched and returns false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Each setter ORs in only its own bit, so several setters called before a frame collapse
      // into one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  @Override
  public void setTitleStr(@Nullable String TitleStr) {
    this.mTitleStr = TitleStr;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleStr);
    super.requestRebind();
  }
  @Override
  public void setTitleStrRight(@Nullable String TitleStrRight) {
    this.mTitleStrRight = TitleStrRight;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.titleStrRight);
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
      // Snapshot and clear happen under the lock, so a setter running during the pass sets a fresh
      // bit rather than being lost.
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    String titleStr = mTitleStr;
    String titleStrRight = mTitleStrRight;

    // 0x9 is the listener bit 0x1 plus the full rebind 0x8.
    if ((dirtyFlags & 0x9L) != 0) {
      this.ivLeftBack.setOnClickListener(onClickListener);
      this.tvTitleRight.setOnClickListener(onClickListener);
    }
    // 0xa is the title bit 0x2 plus 0x8. For example, after only setTitleStr the mask is 0x2, so
    // this step runs and the other two are skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      // Goes through the library adapter, which skips the call when the text is unchanged.
      TextViewBindingAdapter.setText(this.mboundView2, titleStr);
    }
    // 0xc is the right-title bit 0x4 plus 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.tvTitleRight, titleStrRight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): titleStr
      flag 2 (0x4L): titleStrRight
      flag 3 (0x8L): null
  flag mapping end*/
}
