/*
 * Maps the print screen's seven view slots into the base fields and applies the click listener to
 * the card, photo and word entries. The constructor clears the tags of the tagged views and calls
 * invalidateAll, which sets bit 0x4 and invalidates the toolbar. setOnClickListener sets bit 0x2
 * and onFieldChange sets bit 0x1 for local slot 0. executeBindings reads and clears the bits under
 * the lock, re-applies the listener when 0x2 or 0x4 is set, then runs the toolbar's bindings; the
 * lifecycle owner is also passed to the toolbar.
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
 * Binds activity_print. Dirty bits: 0x1 toolbar, 0x2 onClickListener, 0x4 full invalidation.
 */
public class ActivityPrintBindingImpl extends ActivityPrintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 the root, 1 to 3 the tagged entries, 4 the toolbar, 5 and 6 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 4 receives the view_toolbar include; ry_history and tv_error are matched by id into
        // slots 5 and 6.
        sIncludes.setIncludes(0,
                new String[]{"view_toolbar"},
                new int[]{4},
                new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ry_history, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L has all bits set, so the binding stays pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-entry array whose indexes must line up with the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single slot onFieldChange handles; slots 1 to 3 are cast
        // to the card, photo and word text views in that order.
        super(bindingComponent, root, 1
                , (com.brarefen.common.databinding.ViewToolbarBinding) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printCard.setTag(null);
        this.printPhoto.setTag(null);
        this.printWord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone still passes the 0x6 test in executeBindings, so a full invalidation
            // re-applies the listener.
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
        // Only BR.onClickListener is accepted; other ids return false and change nothing.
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
            // OR keeps bits already waiting, such as 0x1 from onFieldChange or 0x4 from
            // invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included toolbar uses the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) on local slot 0 sets bit 0x1; since
        // executeBindings tests 0x6, that bit alone leads to a pass in which only the toolbar is
        // rebound.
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
            // Taking and zeroing the flags inside the lock keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setOnClickListener the flags are 0x2, and 0x2 & 0x6 is non-zero, so
        // the three entries get the listener; flags of 0x1 alone give 0x1 & 0x6 = 0 and skip them.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The three entries share the listener; the activity routes on the view id.
        if ((dirtyFlags & 0x6L) != 0) {
            this.printCard.setOnClickListener(onClickListener);
            this.printPhoto.setOnClickListener(onClickListener);
            this.printWord.setOnClickListener(onClickListener);
        }
        // The toolbar binding runs last in every pass, whatever bits were set.
        executeBindingsOn(includeToolbar);
    }
}
