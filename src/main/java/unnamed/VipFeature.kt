package unnamed

/** One VIP tool of the VIP features grid: its texts, icon and what a tap runs. */
data class VipFeature(
    val title: String,
    val description: String,
    val iconRes: Int,
    val action: () -> Unit
)
