/*
 * Keeps this screen's views in step with five variables: an int array of image resources, two
 * click listeners, a model index and a function index. Each setter stores its value, ORs its own
 * bit into mDirtyFlags under the object lock and requests a rebind. executeBindings later takes a
 * copy of those bits, clears them and writes only the views whose masks match. The included title
 * bar is a contained binding, and invalidation, pending checks, the lifecycle owner and each
 * binding pass are passed on to it. The constructor needs the thirteen-slot array from mapBindings
 * and ends with invalidateAll, so the first pass writes every view.
 */
package com.brarefen.basics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarefen.basics.BR;

public class ActivityImagePingJieBindingImpl extends ActivityImagePingJieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout taken from slot 0, kept so its binding tag can be cleared in the
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Thirteen slots, matching the count passed to mapBindings; slot 0 is the root, which
        // hosts include_titlebar, and that include's binding is stored at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_titlebar"},
            new int[] {8},
            new int[] {com.brarefen.basics.R.layout.include_titlebar});
        // Views found only by id take slots 9 to 12; slots 1 to 7 hold the tagged views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brarefen.basics.R.id.layout_img, 9);
        sViewsWithIds.put(com.brarefen.basics.R.id.imageEditor, 10);
        sViewsWithIds.put(com.brarefen.basics.R.id.layout_model, 11);
        sViewsWithIds.put(com.brarefen.basics.R.id.layout_bottom, 12);
    }

    public ActivityImagePingJieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 13-element array that the private
        // constructor casts into typed fields, so the slot numbers here and in the static block
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityImagePingJieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the included title binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.brarefen.basics.widget.view.sticker.ImageEditorView) bindings[10]
            , (com.brarefen.basics.databinding.IncludeTitlebarBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Registers the include as a child binding so changes inside it are reported back here.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on slots 1 to 7 removes the markers mapBindings used
        // to find those views.
        this.mboundView0.setTag(null);
        this.tvOne.setTag(null);
        this.tvThree.setTag(null);
        this.tvTwo.setTag(null);
        this.vModelFour.setTag(null);
        this.vModelOne.setTag(null);
        this.vModelThree.setTag(null);
        this.vModelTwo.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first scheduled pass can reach all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        if (BR.modelRes == variableId) {
            setModelRes((int[]) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onClickModel == variableId) {
            setOnClickModel((android.view.View.OnClickListener) variable);
        }
        else if (BR.modelIndex == variableId) {
            setModelIndex((int) variable);
        }
        else if (BR.funcationIndex == variableId) {
            setFuncationIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelRes(@Nullable int[] ModelRes) {
        this.mModelRes = ModelRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelRes);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnClickModel(@Nullable android.view.View.OnClickListener OnClickModel) {
        this.mOnClickModel = OnClickModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickModel);
        super.requestRebind();
    }
    @Override
    public void setModelIndex(int ModelIndex) {
        this.mModelIndex = ModelIndex;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.modelIndex);
        super.requestRebind();
    }
    @Override
    public void setFuncationIndex(int FuncationIndex) {
        this.mFuncationIndex = FuncationIndex;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.funcationIndex);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.brarefen.basics.databinding.IncludeTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 reports a change of the include as a whole and sets 0x1; no mask in
     * executeBindings tests 0x1, so such a pass only reaches executeBindingsOn(includeTitle).
     */
    private boolean onChangeIncludeTitle(com.brarefen.basics.databinding.IncludeTitlebarBinding IncludeTitle, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelResInt1 = 0;
        int modelResInt0 = 0;
        int modelResInt2 = 0;
        int modelResInt3 = 0;
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        int[] ModelRes = mModelRes;
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        android.view.View.OnClickListener OnClickModel = mOnClickModel;
        boolean modelIndexInt2 = false;
        boolean modelIndexInt3 = false;
        boolean modelIndexInt0 = false;
        boolean FuncationIndexInt0 = false;
        boolean modelIndexInt1 = false;
        int modelIndex = mModelIndex;
        int tvThreeDrawableBottom = 0;
        boolean FuncationIndexInt2 = false;
        boolean FuncationIndexInt1 = false;
        int tvTwoDrawableBottom = 0;
        int FuncationIndex = mFuncationIndex;
        int tvOneDrawableBottom = 0;

        // Runs when modelRes changed or after a full invalidate; getFromArray yields 0 for a null
        // array or an index past the end, so an array of length 2 leaves entries 2 and 3 at 0.
        if ((dirtyFlags & 0x42L) != 0) {
            // read ModelRes
            modelResInt3 = getFromArray(ModelRes, 3);
            modelResInt1 = getFromArray(ModelRes, 1);
            modelResInt0 = getFromArray(ModelRes, 0);
            modelResInt2 = getFromArray(ModelRes, 2);
        }
        // Each view is selected by one value: 0 for vModelOne, 1 for vModelTwo, 2 for vModelThree
        // and 3 for vModelFour. Any other value deselects all four.
        if ((dirtyFlags & 0x50L) != 0) {
            // read modelIndex
            modelIndexInt2 = (modelIndex) == (2);
            modelIndexInt3 = (modelIndex) == (3);
            modelIndexInt0 = (modelIndex) == (0);
            modelIndexInt1 = (modelIndex) == (1);
        }
        // For an index of 0, 1 or 2, exactly one of the three flags is true; any other value
        // leaves all three false.
        if ((dirtyFlags & 0x60L) != 0) {
            // read FuncationIndex
            FuncationIndexInt2 = (FuncationIndex) == (2);
            FuncationIndexInt1 = (FuncationIndex) == (1);
            FuncationIndexInt0 = (FuncationIndex) == (0);
        if((dirtyFlags & 0x60L) != 0) {
            if(FuncationIndexInt1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x60L) != 0) {
            if(FuncationIndexInt0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x60L) != 0) {
            if(FuncationIndexInt2) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

            // Example: funcationIndex 1 gives tvTwo the selected drawable and tvOne and tvThree
            // the default one, while funcationIndex 5 gives all three the default.
            tvThreeDrawableBottom = (FuncationIndexInt2) ? com.brarefen.basics.R.drawable.shape_tv_drawable_bottom_selected : com.brarefen.basics.R.drawable.shape_tv_drawable_bottom_default;
            tvTwoDrawableBottom = (FuncationIndexInt1) ? com.brarefen.basics.R.drawable.shape_tv_drawable_bottom_selected : com.brarefen.basics.R.drawable.shape_tv_drawable_bottom_default;
            tvOneDrawableBottom = (FuncationIndexInt0) ? com.brarefen.basics.R.drawable.shape_tv_drawable_bottom_selected : com.brarefen.basics.R.drawable.shape_tv_drawable_bottom_default;
        }
        // Only a full invalidate sets 0x40, so the fixed title and right-hand text are written on
        // the first pass and after each invalidateAll, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.includeTitle.setTitleStr("图片拼接");
            this.includeTitle.setTitleStrRight("保存");
        }
        // One listener goes to the include and to the three text tabs, and a null value replaces
        // whatever listener the tabs had before.
        if ((dirtyFlags & 0x44L) != 0) {
            this.includeTitle.setOnClickListener(OnClickListener);
            this.tvOne.setOnClickListener(OnClickListener);
            this.tvThree.setOnClickListener(OnClickListener);
            this.tvTwo.setOnClickListener(OnClickListener);
        }
        // Each tab gets its selection state and bottom drawable together; 18 and 4 are fixed
        // arguments passed to the shared drawableBottom adapter.
        if ((dirtyFlags & 0x60L) != 0) {
            this.tvOne.setSelected(FuncationIndexInt0);
            com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableBottom(this.tvOne, tvOneDrawableBottom, 18, 4);
            this.tvThree.setSelected(FuncationIndexInt2);
            com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableBottom(this.tvThree, tvThreeDrawableBottom, 18, 4);
            this.tvTwo.setSelected(FuncationIndexInt1);
            com.brarefen.basics.adapter.DatabindingAdapter.DrawableBindingAdapter.drawableBottom(this.tvTwo, tvTwoDrawableBottom, 18, 4);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // All four model images share onClickModel, so one listener receives clicks from all
            // four and can tell them apart only by the view it is given.
            this.vModelFour.setOnClickListener(OnClickModel);
            this.vModelOne.setOnClickListener(OnClickModel);
            this.vModelThree.setOnClickListener(OnClickModel);
            this.vModelTwo.setOnClickListener(OnClickModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.vModelFour.setSelected(modelIndexInt3);
            this.vModelOne.setSelected(modelIndexInt0);
            this.vModelThree.setSelected(modelIndexInt2);
            this.vModelTwo.setSelected(modelIndexInt1);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Image k gets modelRes[k] for k from 0 to 3, in the order vModelOne, vModelTwo,
            // vModelThree, vModelFour.
            this.vModelFour.setImageResource(modelResInt3);
            this.vModelOne.setImageResource(modelResInt0);
            this.vModelThree.setImageResource(modelResInt2);
            this.vModelTwo.setImageResource(modelResInt1);
        }
        // Runs the include's own pending bindings last, after this pass has pushed the title texts
        // and listener into it.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
