/*
 * Titles the screen, reads the order from the intent, and shows its toString, which lists every
 * field of the data class, in one padded TextView.
 */
package com.norbelia.total.activity.express

import android.os.Bundle
import android.widget.TextView
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.GoodsOrder

/** Shows the logistics of the order it receives in the "data" extra, field by field. */
class ExpressActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.express_title)
        // The caller must put a GoodsOrder under "data"; otherwise this cast throws.
        val data = intent.getSerializableExtra("data") as GoodsOrder
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = data.toString()
        })
    }
}
