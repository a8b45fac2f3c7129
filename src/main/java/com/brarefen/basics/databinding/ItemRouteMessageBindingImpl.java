/*
 * Shows a RouteEntity's route message in a text view that is the whole layout. Setting the entity
 * or invalidating only records dirty bits and requests a rebind. The text is written later in
 * executeBindings, which reads and clears those bits under the lock.
 */
package com.brarefen.basics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brarefen.basics.BR;
import com.brarefen.basics.bean.RouteEntity;

public class ItemRouteMessageBindingImpl extends ItemRouteMessageBinding {

    @NonNull
    private final AppCompatTextView mboundView0;

    public ItemRouteMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemRouteMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root text view is the only slot.
        super(bindingComponent, root, 0);
        // bindings[0] is the root text view. After its tag is cleared and the root tag is set,
        // invalidateAll schedules the first bind, so the text is written even if no entity is ever
        // set.
        this.mboundView0 = (AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only routeEntity is known; any other id changes nothing and returns false.
        if (BR.routeEntity == variableId) {
            setRouteEntity((RouteEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteEntity(@Nullable RouteEntity RouteEntity) {
        this.mRouteEntity = RouteEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.routeEntity);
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteEntity routeEntity = mRouteEntity;
        String routeEntityRouteMessage = null;

        // Either bit rewrites the text: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // nonzero. A null entity writes a null message.
        if ((dirtyFlags & 0x3L) != 0) {
            if (routeEntity != null) {
                routeEntityRouteMessage = routeEntity.getRouteMessage();
            }
            TextViewBindingAdapter.setText(this.mboundView0, routeEntityRouteMessage);
        }
    }

    // flag 0 (0x1L): routeEntity, flag 1 (0x2L): null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
