/*
 * Shows a user profile screen whose rows open pickers and editors. initView gives each row a click
 * listener that receives this activity, then asks UserInfoPresenter to load the profile.
 * showSettings, the ListBindView callback, fills the labels and images and keeps province, city,
 * birthday, gender and the account state in public fields. Two pickers, one for options and one
 * for a year-month-day date, are built lazily on first access. A picked image is uploaded from
 * onActivityResult, and a UserInfoUpdateEvent starts a fresh load.
 */
package com.android.youzhuan.v2.activity.user

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.data.model.SettingsResponse
import app.data.model2.CityPicker
import app.cyratra.net.ErrorHandlers
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.view.OptionsPickerView
import app.presenter.user.verify.uploadImage
import app.share.model.UserInfoUpdateEvent
import app.storage.UserSession
import app.ui.activitystack.Logger2
import app.ui.binding.RelativeMenuBinding
import app.ui.listener.user.AccountEditClickListener
import app.ui.listener.user.AvatarFrameClickListener
import app.ui.listener.user.AvatarPickClickListener
import app.ui.listener.user.BackClickListener
import app.ui.listener.user.BirthdayClickListener
import app.ui.listener.user.BirthdayPickedListener
import app.ui.listener.user.CityPickerClickListener
import app.ui.listener.user.GenderChooseClickListener
import app.ui.listener.user.InviteDialogListener
import app.ui.listener.user.NickNameClickListener
import app.ui.listener.user.PickerLayoutListener
import app.ui.listener.user.UserInfoHolder
import app.ui.listener.user.UserInfoViewBinder
import app.ui.view.list.ListBindView
import app.sync.util.CommonUtils
import com.android.youzhuan.base.base.BaseActivity
import com.android.youzhuan.v2.presenter.user.UserInfoPresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zw.youpai.R
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import com.luck.picture.lib.PictureSelector

class UserInfoActivity : BaseActivity<RelativeMenuBinding, UserInfoPresenter>(), ListBindView {

    override fun getPageName(): String {
        return "user_info"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built only on first access, so getContext() is read once the activity exists; later accesses
     * reuse the same OptionsPickerView. Selection goes to UserInfoHolder and the custom layout is
     * bound by PickerLayoutListener.
     */
    val cityPicker by lazy {
        val pickerOptions = PickerOptions(1)
        pickerOptions.context = getContext()
        pickerOptions.optionsSelectListener = UserInfoHolder(this)
        pickerOptions.layoutRes = R.layout.layout_city_picker
        pickerOptions.customListener = PickerLayoutListener(this)
        pickerOptions.dividerColor = Color.parseColor("")
        pickerOptions.textColorCenter = Color.RED
        pickerOptions.itemsVisibleCount = 7
        pickerOptions.textSizeContent = 14
        pickerOptions.isCenterLabel = false
        // Each of the three option columns starts at index 1, not at the first entry.
        pickerOptions.option1 = 1
        pickerOptions.option2 = 1
        pickerOptions.option3 = 1
        pickerOptions.lineSpacingMultiplier = 2.3f
        pickerOptions.isDialog = true
        OptionsPickerView<Any>(pickerOptions)
    }
    /**
     * The selected date defaults to 1 January 2000. The selectable range runs from 1 February 1900
     * to the moment the picker is first built, because later code assigns these calendars to date,
     * startDate and endDate regardless of their names.
     */
    val birthdayPicker by lazy {
        val startYear = Calendar.getInstance()
        startYear[Calendar.YEAR] = 2000
        startYear[Calendar.MONTH] = 0
        startYear[Calendar.DAY_OF_MONTH] = 1
        val endYear = Calendar.getInstance()
        // The Kotlin index form calls Calendar.set(year, month, date), so this is set(1900, 1, 1).
        endYear[1900, 1] = 1 //月份是从0 ~ 11
        val selectYear = Calendar.getInstance()
        val pickerOptions = PickerOptions(2)
        pickerOptions.context = getContext()
        pickerOptions.timeSelectListener = BirthdayPickedListener(this)
        // 默认选中的日期及可选的起止日期
        pickerOptions.date = startYear
        pickerOptions.startDate = endYear
        pickerOptions.endDate = selectYear
        pickerOptions.layoutRes = R.layout.layout_date_picker
        pickerOptions.customListener = UserInfoViewBinder(this)
        // Only the year, month and day wheels are shown; hours, minutes and seconds are hidden.
        pickerOptions.type = booleanArrayOf(true, true, true, false, false, false)
        pickerOptions.label_year = ""
        pickerOptions.label_month = ""
        pickerOptions.label_day = ""
        pickerOptions.label_hours = ""
        pickerOptions.label_minutes = ""
        pickerOptions.label_seconds = ""
        pickerOptions.isLunarCalendar = false
        pickerOptions.dividerColor = Color.parseColor("")
        pickerOptions.textColorCenter = Color.RED
        pickerOptions.itemsVisibleCount = 7
        pickerOptions.isCenterLabel = false
        pickerOptions.textSizeContent = 14
        pickerOptions.lineSpacingMultiplier = 2.3f
        pickerOptions.isDialog = true
        TimePickerView(pickerOptions)
    }
    @JvmField
    var isAccountEmpty = false
    @JvmField
    var cityDataList: List<CityPicker> = emptyList()
    @JvmField
    var cityNameList: MutableList<List<String>> = ArrayList()
    /**
     * Stays true unless a load reports recomUser equal to 0.
     */
    @JvmField
    var hasRecomUser = true

    @JvmField
    var province = ""

    @JvmField
    var city = ""

    // 使用yyyy-MM-dd的格式
    @JvmField
    var birthday = ""

    // -1：无性别
    @JvmField
    var gender = -1

    override fun createViewBinding(): ViewBinding {
        return RelativeMenuBinding.inflate(
            layoutInflater
        )
    }

    override fun createPresenter(): UserInfoPresenter {
        return UserInfoPresenter(this)
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Only request code 188 with RESULT_OK is handled; any other result is passed to the
     * superclass and then ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> if (resultCode == RESULT_OK) {
                if (PictureSelector.obtainMultipleResult(data)[0] != null) {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.isNotEmpty()) {
                        // Later checks override earlier ones, so a compressed path wins over a
                        // cropped path, and a cropped path wins over the original.
                        var imagePath = selectList[0].path
                        if (selectList[0].isCut) {
                            imagePath = selectList[0].cutPath
                        }
                        if (selectList[0].isCompressed) {
                            imagePath = selectList[0].compressPath
                        }
                        // While the presenter reports an upload in progress, the new pick is
                        // dropped with no message, though it is still logged below.
                        if (!presenter.isUploading) {
                            val imageFile = File(imagePath)
                            if (!imageFile.exists()) {
                                CommonUtils.showToast("图片文件不存在")
                            } else {
                                (presenter.view as ListBindView?)?.let {
                                    it.lifeScope?.let { it1 ->
                                        it1.launch(
                                            { uploadImage(imageFile) },
                                            ErrorHandlers.DEFAULT
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Logger2.logError("imagePaths", "imagePaths=$selectList")
                }
            }
        }
    }

    @Subscribe
    fun onUserInfoUpdate(event: UserInfoUpdateEvent) {
        presenter.loadUserInfo()
    }

    override fun initView() {
        setFullScreen(false)
        // Pushes the back area below the status bar, because the screen is laid out with
        // setFullScreen(false).
        binding.frameLayout.layoutParams = (binding.frameLayout
            .layoutParams as ConstraintLayout.LayoutParams).also {
            it.topMargin = CommonUtils.getStatusBarHeight()
        }
        binding.frameLayout.setOnClickListener(BackClickListener(this))
        binding.imageThree.setOnClickListener(AvatarPickClickListener(this))
        binding.itemFour.setOnClickListener(InviteDialogListener(this))
        binding.labelThree.setOnClickListener(AvatarFrameClickListener(this))
        binding.itemFive.setOnClickListener(NickNameClickListener(this))
        binding.itemSix.setOnClickListener(AccountEditClickListener(this))
        binding.itemThree.setOnClickListener(GenderChooseClickListener(this))
        binding.itemOne.setOnClickListener(BirthdayClickListener(this))
        binding.itemTwo.setOnClickListener(CityPickerClickListener(this))

        // Runs after the listeners are attached, so a row can be tapped before the data arrives.
        // Until then the fields keep their defaults, such as gender -1.
        presenter.loadUserInfo()
    }

    override fun showSettings(result: SettingsResponse) {
        // A null or empty account marks isAccountEmpty as true.
        var tempUrl = result.data?.info?.userAccount
        if (TextUtils.isEmpty(tempUrl)) {
            isAccountEmpty = true
        } else {
            isAccountEmpty = false
        }
        // The avatar is replaced only when head_img is non-null, while the frame below is always
        // stored, as an empty string when null.
        if (result.data?.info?.head_img != null) {
            UserSession.setUserAvatar(result.data?.info?.head_img ?: "")
            Glide.with(binding.imageOne)
                .load(result.data?.info?.head_img)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.imageOne)
        }
        UserSession.setUserAvatarFrame(result.data?.info?.head_frame ?: "")
        Glide.with(binding.imageTwo)
            .load(result.data?.info?.head_frame)
            .into(binding.imageTwo)
        tempUrl = result.data?.info?.userNick
        // 设置用户的昵称
        binding.labelFive.text = if (TextUtils.isEmpty(tempUrl)) "" else tempUrl
        // 设置用户的生日
        tempUrl = result.data?.info?.userBirthYear
        if (!TextUtils.isEmpty(tempUrl)) {
            val userBirthYear = result.data?.info?.userBirthYear
            val userBirthMonth = result.data?.info?.userBirthMonth
            val userBirthDay = result.data?.info?.userBirthDay
            // The parts are joined exactly as received, with no zero padding. For 1990, 5 and 3,
            // birthday becomes "1990-5-3" while the label shows "199053".
            birthday = "$userBirthYear-$userBirthMonth-$userBirthDay"
            binding.labelOne.text = userBirthYear.toString() + userBirthMonth + userBirthDay
        } else {
            binding.labelOne.text = ""
        }
        // 设置用户的地址
        province = result.data?.info?.province ?: ""
        city = result.data?.info?.city ?: ""
        // With both parts empty the label holds a single space.
        binding.labelTwo.text = "$province $city"
        // 设置推荐人
        hasRecomUser = result.data?.info?.recomUser != 0
        // In branches that do not assign gender, it keeps its earlier value, which is -1 on the
        // first load.
        tempUrl = result.data?.info?.userGender
        if (!TextUtils.isEmpty(tempUrl)) {
            if (result.data?.info?.userGender == "") {
                gender = 0
                binding.labelFour.text = ""
            } else if (result.data?.info?.userGender == "") {
                gender = 1
                binding.labelFour.text = ""
            } else {
                binding.labelFour.text = ""
            }
        } else {
            binding.labelFour.text = ""
        }
        tempUrl = result.data?.info?.userAccount
        // An empty account leaves labelSix showing whatever it held before.
        if (!TextUtils.isEmpty(tempUrl)) {
            binding.labelSix.text = result.data?.info?.userAccount ?: ""
        }
    }

    override fun isDarkStatusBar(): Boolean {
        return false
    }
}
