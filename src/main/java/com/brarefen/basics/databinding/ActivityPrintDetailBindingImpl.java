/*
 * Maps the print-detail layout's five slots into the base fields and applies the click listener to
 * the Print text view. Construction clears the binding tags of the root and tvPrint and calls
 * invalidateAll, which sets bit 0x4, invalidates the toolbar and asks for a rebind.
 * setOnClickListener adds bit 0x2 and onFieldChange adds bit 0x1 for local slot 0. executeBindings
 * takes and clears the bits under the lock, sets the listener when 0x2 or 0x4 is present and
 * always runs the toolbar's bindings.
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

/**
 * Binds activity_print_detail. Dirty bits: 0x1 toolbar, 0x2 onClickListener, 0x4 full
 * invalidation.
 */
public class ActivityPrintDetailBindingImpl extends ActivityPrintDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the root, 1 the tagged Print, 2 the toolbar, 3 and 4 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include in root slot 0 puts the view_toolbar binding in slot 2.
        sIncludes.setIncludes(0,
                new String[]{"view_toolbar"},
                new int[]{2},
                new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // pdf_view and iv_img are matched by id into slots 3 and 4, which the constructor casts to
        // PDFView and ImageView.
        sViewsWithIds.put(R.id.pdf_view, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrintDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPrintDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: toolbar 2, image 4, PDF view 3, Print 1; each
        // cast must match the view at that slot or ClassCastException is thrown.
        super(bindingComponent, root, 1
                , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.github.barteksc.pdfviewer.PDFView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvPrint was found by its binding tag, which is cleared once captured.
        this.tvPrint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4; since 0x4 & 0x6 is non-zero, the next pass re-applies
            // the listener.
            mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.onClickListener is accepted; any other id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // OR keeps any pending 0x1 or 0x4 bit alongside 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 0x1 is set only for fieldId 0 on local slot 0; it triggers a pass but not the
        // listener block, since 0x1 & 0x6 is 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock leaves changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so tvPrint gets the listener, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvPrint.setOnClickListener(onClickListener);
        }
        // Runs even when no bit of this binding was set.
        executeBindingsOn(includeToolbar);
    }
}
