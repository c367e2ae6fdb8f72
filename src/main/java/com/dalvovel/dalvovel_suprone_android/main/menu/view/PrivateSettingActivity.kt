/*
 * Builds a settings screen from an inflated card binding and attaches a click listener to its
 * image and to its title label. The two listeners share one class and differ only in the index
 * passed with the activity.
 */
package com.dalvovel.dalvovel_suprone_android.main.menu.view

import android.os.Bundle
import com.dalvovel.dalvovel_suprone_android.main.base.BaseActivity
import app.ui.binding.CardBinding as ActivityPrivateSettingBinding
import app.menu.PrivateSettingClickListener

class PrivateSettingActivity : BaseActivity(){

    private lateinit var viewBinding: ActivityPrivateSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPrivateSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.rootView)
        with(viewBinding) {

            // The indices 0 and 1 are the only thing telling the image's listener apart from the
            // title label's.
            image.setOnClickListener(PrivateSettingClickListener(0, this@PrivateSettingActivity))
            titleLabel.setOnClickListener(PrivateSettingClickListener(1, this@PrivateSettingActivity))
        }
    }

}
