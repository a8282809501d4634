/*
 * Titles the screen, takes the goods from the intent, and shows the data class's toString, all
 * fields, in a single padded TextView.
 */
package com.norbelia.total.activity.goods

import android.os.Bundle
import android.widget.TextView
import com.norbelia.total.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.bean.Goods

/** Shows the goods it receives in the "data" extra, field by field. */
class GoodsDetailActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.goods_detail_title)
        // Callers must supply a Goods under "data"; a missing or other-typed extra makes the cast
        // throw.
        val data = intent.getSerializableExtra("data") as Goods
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = data.toString()
        })
    }
}
