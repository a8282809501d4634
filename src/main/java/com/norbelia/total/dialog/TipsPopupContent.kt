/*
 * Draws the content of two tips popups that offer VIP membership or watching an ad. Each popup
 * stacks an optional VIP section and an optional ad section, joined by a divider only when both
 * show, and always ends with a close control. Callers pass the actions as lambdas. Visibility is
 * read from VipManager, AdManager and AdPreferences on each composition.
 */
package com.norbelia.total.dialog

import ads.AdManager
import ads.AdPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.utils.AdminParamsUtils
import theme.AppColors
import vip.VipManager

/**
 * Ads show only when some provider is allowed and the user is not VIP.
 */
private fun adShown() = AdManager.isAdEnabled() && !AdPreferences.isAdHidden()

/** The VIP privileges text of the app parameters, when there is one. */
@Composable
private fun Privileges(space: Dp, color: Color) {
    val privileges = AdminParamsUtils.getAdminParams()?.vip_membership_privileges
    // Null parameters or empty text add neither spacer nor text, so no empty gap appears.
    if (!privileges.isNullOrEmpty()) {
        Spacer(Modifier.height(space))
        Text(privileges, color = color, fontSize = 14.sp)
    }
}

/** OpenVipTipsPopupwindows: the VIP section, the ad section, then the close button. */
@Composable
fun OpenVipTipsContent(hasFunName: Boolean, onOpenVip: () -> Unit, onWatchAd: () -> Unit, onClose: () -> Unit) {
    val color = AppColors.primary()
    val buttonColors = ButtonDefaults.buttonColors(backgroundColor = color)
    // Clipping before the background rounds the background's corners; the padding then insets the
    // column by 20.dp.
    Box(Modifier.clip(RoundedCornerShape(20.dp)).background(AppColors.surface()).padding(20.dp)) {
        Column(
            Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            if (VipManager.isVipEnabled()) {
                Text(stringResource(R.string.vipSectionTitle), color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Privileges(10.dp, color)
                Spacer(Modifier.height(20.dp))
                Button(onOpenVip, shape = RoundedCornerShape(7.dp), colors = buttonColors) {
                    Text(stringResource(R.string.vipSectionButton), color = AppColors.surface())
                }
            }
            // A divider appears only between two shown sections. With VIP on and ads off, the VIP
            // button is followed straight by the 30.dp spacer and the close button.
            if (adShown() && VipManager.isVipEnabled()) {
                Spacer(Modifier.height(30.dp))
                Divider(color = color)
                Spacer(Modifier.height(30.dp))
            }
            if (adShown()) {
                Text(stringResource(R.string.adSectionTitle), color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(10.dp))
                // hasFunName switches only the description text; the title and button stay the
                // same.
                val description = if (hasFunName) R.string.adSectionFunDescription else R.string.adSectionDescription
                Text(stringResource(description), color = color, fontSize = 14.sp)
                Spacer(Modifier.height(20.dp))
                Button(onWatchAd, shape = RoundedCornerShape(7.dp), colors = buttonColors) {
                    Text(stringResource(R.string.adSectionButton), color = AppColors.surface())
                }
            }
            // The close button shows even with both sections off, so the popup always has a way
            // out.
            Spacer(Modifier.height(30.dp))
            TextButton(onClose, colors = ButtonDefaults.textButtonColors(contentColor = color)) {
                Text(stringResource(R.string.dismissText))
            }
        }
    }
}

/** CloseAdTipsPopupWindows: the VIP section, the ad section, then the dismiss link. */
@Composable
fun CloseAdTipsContent(onPrimary: () -> Unit, onSecondary: () -> Unit, onDismiss: () -> Unit) {
    // Shared by both action labels. clickable comes before padding in each, so the 10.dp by 5.dp
    // padding is part of the tap area.
    val button = Modifier.clip(RoundedCornerShape(7.dp)).background(AppColors.primary())
    Column(
        Modifier.clip(RoundedCornerShape(20.dp)).background(AppColors.surface()).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (VipManager.isVipEnabled()) {
            Text(stringResource(R.string.vipSectionTitle), color = AppColors.textPrimary(), fontSize = 18.sp)
            Privileges(5.dp, AppColors.textPrimary())
            Spacer(Modifier.height(5.dp))
            Text(
                stringResource(R.string.vipSectionButton),
                button.clickable(onClick = onPrimary).padding(10.dp, 5.dp),
                color = AppColors.surface(), fontSize = 18.sp
            )
        }
        // Same rule as the first popup: the line appears only when both sections do.
        if (adShown() && VipManager.isVipEnabled()) {
            Spacer(Modifier.height(15.dp))
            // Padding comes before background, so the 1.dp line is drawn 10.dp in from each side
            // of the full width.
            Spacer(Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 10.dp).background(AppColors.textHint()))
            Spacer(Modifier.height(15.dp))
        }
        if (adShown()) {
            Text(stringResource(R.string.adSectionTitle), color = AppColors.accent(), fontSize = 18.sp)
            Spacer(Modifier.height(5.dp))
            // Unlike OpenVipTipsContent, this popup always uses the plain description.
            Text(stringResource(R.string.adSectionDescription), color = AppColors.textPrimary(), fontSize = 14.sp)
            Spacer(Modifier.height(5.dp))
            Text(
                stringResource(R.string.adSectionButton),
                button.clickable(onClick = onSecondary).padding(10.dp, 5.dp),
                color = AppColors.surface(), fontSize = 18.sp
            )
        }
        Spacer(Modifier.height(15.dp))
        // The dismiss text is always shown and is the only control left when both sections are
        // off.
        Text(
            stringResource(R.string.dismissText), Modifier.clickable(onClick = onDismiss),
            color = AppColors.textHint(), fontSize = 12.sp
        )
    }
}
