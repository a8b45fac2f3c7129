/*
 * Binds one app entry to its row: the icon and name come from MyAppInfo, and the progress bar and
 * size text come from either the mobile or the wifi figures, chosen by isShowFlowByMobile. Each
 * setter stores its value, sets a dirty bit, notifies observers and requests a rebind.
 * executeBindings later copies and clears the flags, then uses them to decide which getters to
 * call and which views to update. Each write to mDirtyFlags in the methods is made under the
 * instance lock.
 */
package com.brarefen.basics.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.brarefen.basics.BR;
import com.brarefen.basics.bean.MyAppInfo;

public class ItemAppinfoFlowBindingImpl extends ItemAppinfoFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAppinfoFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 and the four child views. With no id table, mapBindings locates
        // the views through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAppinfoFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order (ivIcon, seekBar, tvFlow, tvName), which
        // differs from the slot order 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been mapped to its slot.
        this.ivIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.tvFlow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone makes executeBindings set the seek bar
                // maximum, and because it falls inside the 0x7 and 0x6 masks it also refreshes
                // every other view.
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type fails the cast with ClassCastException.
        if (BR.isShowFlowByMobile == variableId) {
            setIsShowFlowByMobile((Boolean) variable);
        }
        else if (BR.mAppInfo == variableId) {
            setMAppInfo((MyAppInfo) variable);
        }
        else {
            // Ids other than the two known ones leave both fields untouched and make the call
            // return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowFlowByMobile(@Nullable Boolean IsShowFlowByMobile) {
        // Bit 0x1 marks the mobile/wifi choice as changed. notifyPropertyChanged informs
        // observers, and requestRebind schedules executeBindings.
        this.mIsShowFlowByMobile = IsShowFlowByMobile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowFlowByMobile);
        super.requestRebind();
    }
    @Override
    public void setMAppInfo(@Nullable MyAppInfo MAppInfo) {
        // Bit 0x2 marks the app info as changed. A null value is allowed; it later blanks the name
        // and icon and shows zero progress and size.
        this.mMAppInfo = MAppInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mAppInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running meanwhile leaves
        // its bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowFlowByMobile = mIsShowFlowByMobile;
        MyAppInfo mAppInfo = mMAppInfo;
        boolean isShowFlowByMobileGetValue = false;
        String mAppInfoName = null;
        Drawable mAppInfoIcon = null;
        long mAppInfoFlowSizeByWifi = 0;
        long mAppInfoFlowSizeByMobile = 0;
        int mAppInfoProgressByWifi = 0;
        int mAppInfoProgressByMobile = 0;
        int mAppInfoProgress = 0;
        String mAppInfoFlowSizeText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null flag into false, so a row without the flag set shows the
                // wifi figures.
                isShowFlowByMobileGetValue = ViewDataBinding.safeUnbox(isShowFlowByMobile);
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x10/0x40 select the mobile values, 0x8/0x20 the wifi values
                if(isShowFlowByMobileGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Name and icon change only with the app info or a full refresh (mask 0x6). A change of
        // the mobile/wifi flag alone leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0 && mAppInfo != null) {
            mAppInfoName = mAppInfo.getName();
            mAppInfoIcon = mAppInfo.getIcon();
        }

        // Only the getters for the chosen network are called. For example, flags 0x2 with the flag
        // false become 0x2A, so getFlowSizeByWifi and getProgressByWifi run while both mobile
        // getters are skipped and their locals stay 0.
        if ((dirtyFlags & 0x78L) != 0) {
            if ((dirtyFlags & 0x8L) != 0 && mAppInfo != null) {
                mAppInfoFlowSizeByWifi = mAppInfo.getFlowSizeByWifi();
            }
            if ((dirtyFlags & 0x40L) != 0 && mAppInfo != null) {
                mAppInfoProgressByMobile = mAppInfo.getProgressByMobile();
            }
            if ((dirtyFlags & 0x20L) != 0 && mAppInfo != null) {
                mAppInfoProgressByWifi = mAppInfo.getProgressByWifi();
            }
            if ((dirtyFlags & 0x10L) != 0 && mAppInfo != null) {
                mAppInfoFlowSizeByMobile = mAppInfo.getFlowSizeByMobile();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The unchosen local may still be 0 here. That does no harm, because this ternary
            // picks the same network whose getters were run.
            mAppInfoProgress = ((isShowFlowByMobileGetValue) ? (mAppInfoProgressByMobile) : (mAppInfoProgressByWifi));
            // ConvertUtils.byte2FitMemorySize receives the chosen byte count with precision 1. A
            // null app info leads to a count of 0.
            mAppInfoFlowSizeText = ConvertUtils.byte2FitMemorySize((isShowFlowByMobileGetValue) ? (mAppInfoFlowSizeByMobile) : (mAppInfoFlowSizeByWifi), 1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivIcon.setImageDrawable(mAppInfoIcon);
            TextViewBindingAdapter.setText(this.tvName, mAppInfoName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The maximum of 100 is applied only on a full refresh, so getProgressByMobile and
            // getProgressByWifi are shown against a scale of 0 to 100.
            this.seekBar.setMax(100);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Progress and size text change whenever either input changes, since both depend on
            // the flag and on the app info.
            this.seekBar.setProgress(mAppInfoProgress);
            TextViewBindingAdapter.setText(this.tvFlow, mAppInfoFlowSizeText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a MyAppInfo object do not trigger
        // a rebind; only the two setters do.
        return false;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
