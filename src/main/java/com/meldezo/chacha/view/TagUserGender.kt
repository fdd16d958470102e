/*
 * Shows a small gender tag by inflating a layout that holds a gender icon and an age text into
 * this ConstraintLayout, then restyling it through findViewById. setGender maps a string to a
 * GenderIcons value, and applyGenderStyle picks the icon and background for that value. setAge
 * fills the text, and setInfo runs applyGenderStyle and then setAge.
 */
package com.meldezo.chacha.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.GenderIcons
import com.meldezo.chacha.R

class TagUserGender : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs, defStyle)
    }


    /**
     * sex is passed straight to applyGenderStyle, so any value other than GenderIcons.maleValue
     * gets the female style.
     */
    fun setInfo(sex: Int,age: String){
        applyGenderStyle(sex)
        setAge(age)

    }

    @SuppressLint("ResourceType")
    fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.layout_tag_user_gender, this)
    }

    /**
     * A textSize of 0 or less keeps the size set in the layout, while positive values are applied
     * in sp. The method returns this so calls can be chained.
     */
    fun setAge(age: String, textSize: Float = 0f): TagUserGender {
        findViewById<TextView>(R.id.item_age).text = age
        if (textSize > 0)
            findViewById<TextView>(R.id.item_age).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        return this

    }

    /**性别 icon 和 背景*/
   fun setGender(gender: String, bg: Int = 0): TagUserGender {

       // Only "1" or "男" count as male; any other string gets the female style.
       if (gender == "1" || gender == "男"){
           applyGenderStyle(GenderIcons.maleValue, bg)
       }else{
           applyGenderStyle(GenderIcons.femaleValue, bg)
       }
        return this
    }

    /**
     * 应用性别样式
     * @param gender 性别值（必须是 GenderIcons 定义的值）
     * @param backgroundRes 背景资源ID（可选）
     */
    fun applyGenderStyle(gender: Int, backgroundRes: Int = 0) {
        // A backgroundRes of 0 means no override, so the default blue or pink background is used.
        if (gender == GenderIcons.maleValue) {
            findViewById<ImageView>(R.id.item_gender_icon).setImageResource(R.mipmap.icon_male)
            if (backgroundRes != 0)
                findViewById<ConstraintLayout>(R.id.root_container).setBackgroundResource(backgroundRes)
            else
                findViewById<ConstraintLayout>(R.id.root_container).setBackgroundResource(R.drawable.v2_button_bg_blue_8c)
        } else {
            // 女性或其他
            findViewById<ImageView>(R.id.item_gender_icon).setImageResource(R.mipmap.icon_female)
            if (backgroundRes != 0)
                findViewById<ConstraintLayout>(R.id.root_container).setBackgroundResource(backgroundRes)
            else
                findViewById<ConstraintLayout>(R.id.root_container).setBackgroundResource(R.drawable.v2_button_bg_pink_ff)
        }
    }


}
