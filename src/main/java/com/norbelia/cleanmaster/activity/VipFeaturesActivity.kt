/*
 * Shows eight paid features in a two-column grid and sends each tap through AGVipUtils.vipFunction
 * before that feature's action runs. onCreate inflates the layout and binds the RecyclerView, then
 * builds the VipFeature list and its adapter. The adapter's callback hands the tapped VipFeature
 * to runFeatureWithVipCheck. Each action lambda calls a companion perform function, which calls
 * back into a private show method on the activity. Every show method toasts the same
 * vip_feature_message string.
 */
package com.norbelia.cleanmaster.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.cleanmaster.R.drawable as DrawableRes
import com.norbelia.cleanmaster.R.id as IdRes
import com.norbelia.cleanmaster.R.layout as LayoutRes
import com.norbelia.cleanmaster.R.string as StringRes
import com.hjq.toast.ToastUtils
import unnamed.VipFeature
import unnamed.VipFeaturesAdapter

class VipFeaturesActivity : VipFeaturesBase() {

    /**
     * Assigned in setupFeatureList; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vipFeaturesAdapter: VipFeaturesAdapter
    /**
     * Assigned in initViews, which must run before setupFeatureList sets the adapter on it.
     */
    private lateinit var recyclerView: RecyclerView

    private fun setupFeatureList() {
        // The order of this list is the order in the grid, so with two columns the eight entries
        // fill four rows. Each lambda captures this activity instance.
        val features = listOf(
            VipFeature(
                getString(StringRes.deep_memory_clean_title),
                getString(StringRes.deep_memory_clean_description),
                DrawableRes.ic_deep_memory_clean
            ) { performDeepMemoryClean(this) },

            VipFeature(
                getString(StringRes.smart_app_management_title),
                getString(StringRes.smart_app_management_description),
                DrawableRes.ic_smart_app_management
            ) { performSmartAppManagement(this) },

            VipFeature(
                getString(StringRes.privacy_protection_title),
                getString(StringRes.privacy_protection_description),
                DrawableRes.ic_privacy_protection
            ) { performPrivacyProtection(this) },

            VipFeature(
                getString(StringRes.system_optimization_title),
                getString(StringRes.system_optimization_description),
                DrawableRes.ic_system_optimization
            ) { performSystemOptimization(this) },

            VipFeature(
                getString(StringRes.battery_health_title),
                getString(StringRes.battery_health_description),
                DrawableRes.ic_battery_health
            ) { performBatteryHealthOptimization(this) },

            VipFeature(
                getString(StringRes.network_acceleration_title),
                getString(StringRes.network_acceleration_description),
                DrawableRes.ic_network_acceleration
            ) { performNetworkAcceleration(this) },

            VipFeature(
                getString(StringRes.game_mode_title),
                getString(StringRes.game_mode_description),
                DrawableRes.ic_game_mode
            ) { performGameModeOptimization(this) },

            VipFeature(
                getString(StringRes.super_clean_title),
                getString(StringRes.super_clean_description),
                DrawableRes.ic_super_clean
            ) { performSuperClean(this) }
        )

        // The second argument is the per-item callback, and it receives the VipFeature itself
        // rather than its position.
        vipFeaturesAdapter = VipFeaturesAdapter(features) { feature ->
            runFeatureWithVipCheck(this, feature)
        }
        recyclerView.adapter = vipFeaturesAdapter
    }

    private fun initViews() {
        // The non-null assertion throws if the inflated layout lacks this id, so setContentView
        // with activity_vip_features must come first.
        recyclerView = findViewById<RecyclerView>(IdRes.vip_features_recycler_view)!!
        // With two columns, for example, the fifth feature lands in row three, column one.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
    }

    /**
     * The order matters: layout, then views, then the list, because each step reads what the step
     * before it set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_vip_features)
        initViews()
        setupFeatureList()
    }

    companion object {
        /**
         * The feature's action is wrapped in a lambda passed to AGVipUtils.vipFunction, so it runs
         * only if and when that function invokes the block.
         */
        fun runFeatureWithVipCheck(context: VipFeaturesActivity, feature: VipFeature) {
            AGVipUtils.vipFunction(context) {
                invokeFeatureAction(feature)
            }
        }

        /**
         * Runs the VipFeature's stored action lambda on the calling thread.
         */
        private fun invokeFeatureAction(feature: VipFeature) {
            feature.action.invoke()
        }

        /**
         * These companion functions take the activity explicitly because they have no instance of
         * their own. Being declared inside the class lets them call its private show methods.
         */
        fun performDeepMemoryClean(context: VipFeaturesActivity) {
            context.showDeepMemoryCleanMessage()
        }

        fun performSmartAppManagement(context: VipFeaturesActivity) {
            context.showSmartAppManagementMessage()
        }

        fun performPrivacyProtection(context: VipFeaturesActivity) {
            context.showPrivacyProtectionMessage()
        }

        fun performSystemOptimization(context: VipFeaturesActivity) {
            context.showSystemOptimizationMessage()
        }

        fun performBatteryHealthOptimization(context: VipFeaturesActivity) {
            context.showBatteryHealthMessage()
        }

        fun performNetworkAcceleration(context: VipFeaturesActivity) {
            context.showNetworkAccelerationMessage()
        }

        fun performGameModeOptimization(context: VipFeaturesActivity) {
            context.showGameModeMessage()
        }

        fun performSuperClean(context: VipFeaturesActivity) {
            context.showSuperCleanMessage()
        }
    }

    /**
     * All eight show methods display the same localized vip_feature_message, whichever feature was
     * tapped.
     */
    private fun showDeepMemoryCleanMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showSmartAppManagementMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showPrivacyProtectionMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showSystemOptimizationMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showBatteryHealthMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showNetworkAccelerationMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showGameModeMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    private fun showSuperCleanMessage() {
        showToast(getString(StringRes.vip_feature_message))
    }

    /**
     * Goes through ToastUtils rather than Toast, so no Context is passed here.
     */
    private fun showToast(message: String) {
        ToastUtils.show(message)
    }
}
