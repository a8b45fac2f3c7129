/*
 * Renders one NetInfo into the row's two text views. mapBindings fills three tagged slots, and two
 * dirty bits mark a new NetInfo (0x1) and a full rebind (0x2). setNetInfo stores the object and
 * requests a rebind, and executeBindings reads getName and getHttp only when either bit is set. A
 * null NetInfo is accepted, and both texts are then set from null.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarefen.basics.BR;
import com.brarefen.basics.bean.NetInfo;

public class ItemNetInfoBindingImpl extends ItemNetInfoBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public ItemNetInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no id map are passed, so all three views are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemNetInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by tag: name 1, address 2.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit; together with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.netInfo == variableId) {
            setNetInfo((NetInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetInfo(@Nullable NetInfo NetInfo) {
        // Only the reference is stored and no observer is registered on it. Later changes inside
        // the same object appear only after setNetInfo or invalidateAll runs again.
        this.mNetInfo = NetInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.netInfo);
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
        NetInfo netInfo = mNetInfo;
        // Both values start as null, so a null NetInfo writes null texts rather than leaving stale
        // ones.
        String netInfoName = null;
        String netInfoHttp = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (netInfo != null) {
                // The getters run during the binding pass, so the texts show the object's values
                // at that moment, not at the time setNetInfo was called.
                netInfoName = netInfo.getName();
                netInfoHttp = netInfo.getHttp();
            }
            TextViewBindingAdapter.setText(this.mboundView1, netInfoName);
            TextViewBindingAdapter.setText(this.mboundView2, netInfoHttp);
        }
    }

    // flag 0 (0x1L): netInfo, flag 1 (0x2L): null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
