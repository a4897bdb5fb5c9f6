/*
 * Popup that lists the given permission types, one row each, showing a title and a description.
 * init sets the show and dismiss animations, a transparent background and mask overlays, then
 * binds the layout. It then sets up the RecyclerView through PermissionListSetup and assigns the
 * permissions as its models. PermissionListSetup maps PermissionType to the single item layout and
 * installs ItemBinder, which fills each row's text views from its model.
 */
package com.nornelor.phoenix.common.popup

import com.drake.brv.BindingAdapter
import android.content.Context
import android.graphics.Color
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import common.R
import databinding.PermissionDescriptionBinding
import databinding.PermissionItemBinding
import model.PermissionType
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import base.R as BaseR

class PermissionDescriptionPop(context: Context, vararg permissions: PermissionType) :
    BasePopupWindow(context) {

    private val binding: PermissionDescriptionBinding

    init {
        setShowAnimation(AnimationUtils.loadAnimation(context, BaseR.anim.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, BaseR.anim.popup_dismiss))
        setBackgroundColor(Color.TRANSPARENT)
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        setOverlayStatusbarMode(BasePopupFlag.OVERLAY_MASK)
        setContentView(R.layout.permission_description)
        binding = PermissionDescriptionBinding.bind(contentView)
        // setup runs PermissionListSetup on the new adapter first. The vararg array is then turned
        // into the model list, so a call with no permissions shows an empty list.
        binding.rvPermissions.linear().setup(PermissionListSetup).models = permissions.asList()
    }


    /**
     * Stateless singleton, so every popup instance shares this setup and its binder.
     */
    object PermissionListSetup : (BindingAdapter, RecyclerView) -> Unit {
        object ItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
            override fun invoke(holder: BindingAdapter.BindingViewHolder) {
                // The row binding is rebuilt from itemView on every bind rather than kept in the
                // holder.
                val binding = PermissionItemBinding.bind(holder.itemView)
                // Every row uses the one layout, so each model is read as PermissionType.
                val item = holder.getModel<PermissionType>()
                binding.tvTitle.text = item.title
                binding.tvDescription.text = item.description
            }
        }


        /**
         * Called once by setup with the adapter. The RecyclerView argument is not used here.
         */
        override fun invoke(
            rv: BindingAdapter,
            it: RecyclerView
        ) {
            val layout = R.layout.permission_item
            // Interfaces are registered in their own pool, concrete types in the type pool
            if (Modifier.isInterface(PermissionType::class.java.modifiers)) {
                rv.interfacePool[typeOf<PermissionType>()] = { layout }
            } else {
                rv.typePool[typeOf<PermissionType>()] = { layout }
            }
            rv.onBind(ItemBinder)
        }

    }

}
