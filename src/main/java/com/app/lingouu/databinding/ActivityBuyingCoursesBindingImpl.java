/*
 * Keeps the order page's views in step with a BuyingCourseViewModel whose seven display values are
 * ObservableField strings. A setBean call, or a change in any watched field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, re-reads
 * every field through the bean, re-registers listeners on whatever field objects it finds and
 * writes the strings into the seven bound views. The flag word is shared by the setter, the field
 * listeners and the binding pass, so each read or write of it happens inside synchronized(this).
 */
package com.app.lingouu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.lingouu.R;

/**
 * Writes bean into the views of activity_buying_courses on each rebind.
 */
public class ActivityBuyingCoursesBindingImpl extends ActivityBuyingCoursesBinding {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of each view no expression writes to onto its slot in the bindings array. Slots
     * 0 to 7 are the root and the expression-bound views, which are located by tag. Slots 8 to 20
     * are these ids, which is why mapBindings is asked for 21 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.center_title, 10);
        sViewsWithIds.put(R.id.tv_change_account, 11);
        sViewsWithIds.put(R.id.tv_integral, 12);
        sViewsWithIds.put(R.id.cb_pay, 13);
        sViewsWithIds.put(R.id.tv_point, 14);
        sViewsWithIds.put(R.id.tv_integral_tip, 15);
        sViewsWithIds.put(R.id.pay_mode, 16);
        sViewsWithIds.put(R.id.cs_pay_mode, 17);
        sViewsWithIds.put(R.id.wechat_pay_check, 18);
        sViewsWithIds.put(R.id.alipay_check, 19);
        sViewsWithIds.put(R.id.tv_prepare_pay, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 7 receive, in order, the avatar URL, className, classIntroduce, price, balance,
     * nikename and shifuprice values in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root once and fills a 21-slot array by tag and by id, then the private
     * constructor splits that array into fields.
     */
    public ActivityBuyingCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the local field count because seven ObservableField values are observed, at
     * registration ids 0 to 6. The indices read here must match the sViewsWithIds slots, for
     * example alipay_check at 19 and back at 9.
     */
    private ActivityBuyingCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found, so the marker tags used
        // for lookup do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // Schedules the first pass, so the views show the bean's values, or empty text while no
        // bean is set, without the caller doing anything more.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x100, the bit that stands for no variable. Because
                // executeBindings tests the whole mask 0x1ff, this one bit forces every view to be
                // rewritten.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, means the views lag
            // behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.bean, so a generic caller can tell this layout
        // has no such variable. The cast throws ClassCastException if another type is passed as
        // bean.
        boolean variableSet = true;
        if (com.app.lingouu.BR.bean == variableId) {
            setBean((com.app.lingouu.function.main.buying_courses.BuyingCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.app.lingouu.function.main.buying_courses.BuyingCourseViewModel Bean) {
        // No updateRegistration is made for the bean itself; only its ObservableField members are
        // registered, and that happens during executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // The flag is set before requestRebind so that the pass that runs sees it.
        // notifyPropertyChanged tells observers of this binding that bean changed.
        notifyPropertyChanged(com.app.lingouu.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id that executeBindings gave to updateRegistration,
        // from 0 for avatar to 6 for shifuprice. Returning true makes the parent schedule a
        // rebind; false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanClassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeanClassIntroduce((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBeanPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBeanBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBeanNikename((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBeanShifuprice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanAvatar(androidx.databinding.ObservableField<java.lang.String> BeanAvatar, int fieldId) {
        // Only BR._all marks the avatar bit 0x1, which is the id ObservableField uses when its
        // value is set. Any other id returns false.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanClassName(androidx.databinding.ObservableField<java.lang.String> BeanClassName, int fieldId) {
        // Follows the same rule as avatar and marks 0x2 for className.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanClassIntroduce(androidx.databinding.ObservableField<java.lang.String> BeanClassIntroduce, int fieldId) {
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanPrice(androidx.databinding.ObservableField<java.lang.String> BeanPrice, int fieldId) {
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanBalance(androidx.databinding.ObservableField<java.lang.String> BeanBalance, int fieldId) {
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanNikename(androidx.databinding.ObservableField<java.lang.String> BeanNikename, int fieldId) {
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeanShifuprice(androidx.databinding.ObservableField<java.lang.String> BeanShifuprice, int fieldId) {
        // Follows the same rule and marks 0x40 for shifuprice, the last of the seven field bits.
        if (fieldId == com.app.lingouu.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while the views are being written then sets fresh bits and triggers another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.lingouu.function.main.buying_courses.BuyingCourseViewModel bean = mBean;
        androidx.databinding.ObservableField<java.lang.String> beanAvatar = null;
        java.lang.String beanAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanClassName = null;
        java.lang.String beanClassNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanClassIntroduce = null;
        java.lang.String beanClassIntroduceGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanPrice = null;
        java.lang.String beanPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanBalance = null;
        java.lang.String beanBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanNikename = null;
        java.lang.String beanNikenameGet = null;
        androidx.databinding.ObservableField<java.lang.String> beanShifuprice = null;
        java.lang.String beanShifupriceGet = null;

        // Mask 0x1ff covers bits 0 to 8, every flag this class uses, so any single change re-reads
        // all seven fields. For example, a price change alone sets 0x8; 0x8 & 0x1ff is nonzero, so
        // all seven views are written again.
        if ((dirtyFlags & 0x1ffL) != 0) {

                if (bean != null) {
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                }
                // updateRegistration runs even when beanAvatar is null. It drops the listener from
                // a field seen on an earlier pass and attaches one to the current object, so after
                // setBean swaps the model only the new model's fields are watched.
                updateRegistration(0, beanAvatar);
                if (beanAvatar != null) {
                    // A null bean or a null field leaves beanAvatarGet null, and that null is what
                    // reaches the image helper.
                    beanAvatarGet = beanAvatar.get();
                }
                if (bean != null) {
                    // read bean.className
                    beanClassName = bean.getClassName();
                }
                updateRegistration(1, beanClassName);
                if (beanClassName != null) {
                    beanClassNameGet = beanClassName.get();
                }
                if (bean != null) {
                    // read bean.classIntroduce
                    beanClassIntroduce = bean.getClassIntroduce();
                }
                updateRegistration(2, beanClassIntroduce);
                if (beanClassIntroduce != null) {
                    beanClassIntroduceGet = beanClassIntroduce.get();
                }
                if (bean != null) {
                    // read bean.price
                    beanPrice = bean.getPrice();
                }
                updateRegistration(3, beanPrice);
                if (beanPrice != null) {
                    beanPriceGet = beanPrice.get();
                }
                if (bean != null) {
                    // read bean.balance
                    beanBalance = bean.getBalance();
                }
                updateRegistration(4, beanBalance);
                if (beanBalance != null) {
                    beanBalanceGet = beanBalance.get();
                }
                if (bean != null) {
                    // read bean.nikename
                    beanNikename = bean.getNikename();
                }
                updateRegistration(5, beanNikename);
                if (beanNikename != null) {
                    beanNikenameGet = beanNikename.get();
                }
                if (bean != null) {
                    // read bean.shifuprice
                    beanShifuprice = bean.getShifuprice();
                }
                // Registration ids 0 to 6 must follow the order of the cases in onFieldChange, or
                // a field's change would be routed to the wrong handler and flag.
                updateRegistration(6, beanShifuprice);
                if (beanShifuprice != null) {
                    beanShifupriceGet = beanShifuprice.get();
                }
        }
        // Repeats the first mask, so the views are written exactly when the values were just read.
        // With bean null, every TextView is given null text.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // mboundView1 is the only target that is not a TextView; its URL goes to the app's
            // LoadImageAdapterHelper.
            com.app.lingouu.databindhelper.LoadImageAdapterHelper.loadImageByUrl(this.mboundView1, beanAvatarGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanClassNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanClassIntroduceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanPriceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanBalanceGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanNikenameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanShifupriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beanAvatar
        flag 1 (0x2L): beanClassName
        flag 2 (0x4L): beanClassIntroduce
        flag 3 (0x8L): beanPrice
        flag 4 (0x10L): beanBalance
        flag 5 (0x20L): beanNikename
        flag 6 (0x40L): beanShifuprice
        flag 7 (0x80L): bean
        flag 8 (0x100L): null
    flag mapping end*/
}
