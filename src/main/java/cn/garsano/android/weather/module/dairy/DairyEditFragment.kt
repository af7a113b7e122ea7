/*
 * Screen for writing a diary entry: it reads a mood value from its arguments, lets the user type
 * text, toggle thirteen activity tags and attach up to three photos, then saves all of it as a
 * DairyEntry. A picked photo is shown at once from its content Uri, while a copy into app storage
 * runs on BackgroundExecutor. photoPaths holds the destination file paths in slot order, and
 * refreshPhotos redraws the slots from it after a delete or a failed copy. Tag buttons flip their
 * selected state and mirror it into selectedTags. Either save button stores the entry through
 * DairyMMkv and then posts it on the default EventBus.
 */
package cn.garsano.android.weather.module.dairy

import model.DairyEntry
import model.Emotion
import model.TagItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import cn.garsano.android.weather.common.hideKeyboard
import cn.garsano.android.weather.common.setOnSafeClickListener
import cn.garsano.android.weather.common.util.FileUtils
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.weather.sy.R
import time.TimeInfoProvider
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import executor.BackgroundExecutor

class DairyEditFragment : Fragment() {

    /**
     * Resolved on first read, which happens in onViewCreated or on save, so the arguments must be
     * set before the view is created; readEmotion supplies the default.
     */
    private val emotion by lazy {
        readEmotion()
    }

    private lateinit var llPhoto: LinearLayout
    private lateinit var rlPhoto1: RelativeLayout
    private lateinit var rlPhoto2: RelativeLayout
    private lateinit var rlPhoto3: RelativeLayout
    private lateinit var etDairy: EditText
    private lateinit var tvFamily: Button
    private lateinit var tvFriend: Button
    private lateinit var tvDating: Button
    private lateinit var tvTraining: Button
    private lateinit var tvSport: Button
    private lateinit var tvSleeping: Button
    private lateinit var tvHealthy: Button
    private lateinit var tvRest: Button
    private lateinit var tvMovie: Button
    private lateinit var tvReading: Button
    private lateinit var tvGame: Button
    private lateinit var tvClean: Button
    private lateinit var tvShopping: Button
    /**
     * Tags currently switched on, in the order they were turned on; the toggle methods keep it in
     * step with each button's isSelected, and saveDairy hands it to the entry.
     */
    val selectedTags = mutableListOf<TagItem>()

    /**
     * Fixed tag values, one per button; updateTag adds and removes these same instances, so a
     * remove always finds the object that was added.
     */
    private val tagFamily = TagItem("家庭", R.mipmap.dairy_tag_family_normal)
    private val tagFriend = TagItem("见朋友", R.mipmap.dairy_tag_friend_normal)
    private val tagDating = TagItem("约会", R.mipmap.dairy_tag_like_normal)
    private val tagTraining = TagItem("锻炼", R.mipmap.dairy_tag_training_normal)
    private val tagSport = TagItem("运动", R.mipmap.dairy_tag_running_normal)
    private val tagSleeping = TagItem("早睡", R.mipmap.dairy_tag_sleeping_normal)
    private val tagHealthy = TagItem("吃得健康", R.mipmap.dairy_tag_health_normal)
    private val tagRest = TagItem("休息", R.mipmap.dairy_tag_umbrella_normal)
    private val tagMovie = TagItem("电影", R.mipmap.dairy_tag_video_normal)
    private val tagReading = TagItem("阅读", R.mipmap.dairy_tag_book_normal)
    private val tagGame = TagItem("玩游戏", R.mipmap.dairy_tag_game_normal)
    private val tagClean = TagItem("打扫", R.mipmap.dairy_tag_broom_normal)
    private val tagShopping = TagItem("购物", R.mipmap.dairy_tag_friend_normal)

    private lateinit var photoView1: ImageView
    private lateinit var photoView2: ImageView
    private lateinit var photoView3: ImageView
    private lateinit var addPhotoText: TextView
    /**
     * Stays null until onViewCreated registers it; onAddPhotoClick uses a safe call on it.
     */
    private var photoPickerLauncher: ActivityResultLauncher<String>? = null
    private val timeInfoProvider = TimeInfoProvider()
    /**
     * Assigned in addPhotoPath before the background copy is queued, because copyPhotoToFile reads
     * it off the main thread, where the fragment may already have lost its activity.
     */
    private lateinit var appContext: Context

    /**
     * Absolute paths of the copied photo files; indexes 0 to 2 match slots 1 to 3. A path is added
     * before its copy has finished.
     */
    val photoPaths = ArrayList<String>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dairy_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ivEmotion = view.findViewById<ImageView>(R.id.ivEmotion)
        val ivDelete1 = view.findViewById<ImageView>(R.id.ivDelete1)
        val ivDelete2 = view.findViewById<ImageView>(R.id.ivDelete2)
        val ivDelete3 = view.findViewById<ImageView>(R.id.ivDelete3)
        photoView1 = view.findViewById(R.id.ivDairyPhoto1)
        photoView2 = view.findViewById(R.id.ivDairyPhoto2)
        photoView3 = view.findViewById(R.id.ivDairyPhoto3)
        addPhotoText = view.findViewById(R.id.tvAddPhoto)

        llPhoto = view.findViewById(R.id.llPhoto)
        rlPhoto1 = view.findViewById(R.id.rlPhoto1)
        rlPhoto2 = view.findViewById(R.id.rlPhoto2)
        rlPhoto3 = view.findViewById(R.id.rlPhoto3)
        etDairy = view.findViewById(R.id.etDairy)
        tvFamily = view.findViewById(R.id.tvFamily)
        tvFriend = view.findViewById(R.id.tvFriend)
        tvDating = view.findViewById(R.id.tvDating)
        tvTraining = view.findViewById(R.id.tvTraining)
        tvSport = view.findViewById(R.id.tvSport)
        tvSleeping = view.findViewById(R.id.tvSleeping)
        tvHealthy = view.findViewById(R.id.tvHealthy)
        tvRest = view.findViewById(R.id.tvRest)
        tvMovie = view.findViewById(R.id.tvMovie)
        tvReading = view.findViewById(R.id.tvReading)
        tvGame = view.findViewById(R.id.tvGame)
        tvClean = view.findViewById(R.id.tvClean)
        tvShopping = view.findViewById(R.id.tvShopping)
        setTagClickListeners()


        ivEmotion.setOnSafeClickListener {
            onEmotionClick(it)
        }
        val tvTopSave = view.findViewById<View>(R.id.tvTopSave)
        tvTopSave.setOnSafeClickListener {
            onTopSaveClick(it)
        }

        val ivBottomSave = view.findViewById<View>(R.id.ivBottomSave)
        ivBottomSave.setOnSafeClickListener {
            onBottomSaveClick(it)
        }

        // First read of the lazy emotion, so the arguments are parsed at this point.
        ivEmotion.setImageResource(emotion.iconRes())

        ivDelete1.setOnClickListener {
            deletePhoto1(it)
        }
        ivDelete2.setOnClickListener {
            deletePhoto2(it)
        }
        ivDelete3.setOnClickListener {
            deletePhoto3(it)
        }
        // GetContent delivers a content Uri, or null when the user backs out; onPhotoPicked
        // handles both cases.
        photoPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
            onPhotoPicked(it)
        }
        addPhotoText.setOnClickListener {
            onAddPhotoClick(it)
        }
    }


    /**
     * Redraws every slot from the stored files in photoPaths, after a delete or a failed copy has
     * changed the list. It uses loadBitmapOrNull because a file may still be mid-copy or may be
     * missing, so that slot is left blank instead of throwing. For example, with two paths, slots
     * 1 and 2 show files 0 and 1, slot 3 is hidden and the add-photo text stays visible; only a
     * full list of three hides that text.
     */
    fun refreshPhotos() {
        if (photoPaths.size == 0) {
            llPhoto.visibility = View.GONE
            rlPhoto1.visibility = View.GONE
            rlPhoto2.visibility = View.GONE
            rlPhoto3.visibility = View.GONE
            addPhotoText.visibility = View.VISIBLE
        } else if (photoPaths.size == 1) {
            llPhoto.visibility = View.VISIBLE
            rlPhoto1.visibility = View.VISIBLE
            rlPhoto2.visibility = View.GONE
            rlPhoto3.visibility = View.GONE
            addPhotoText.visibility = View.VISIBLE
            val uri1 = Uri.fromFile(File(photoPaths[0]))
            photoView1.setImageBitmap(loadBitmapOrNull(uri1))
        } else if (photoPaths.size == 2) {
            llPhoto.visibility = View.VISIBLE
            rlPhoto1.visibility = View.VISIBLE
            rlPhoto2.visibility = View.VISIBLE
            rlPhoto3.visibility = View.GONE
            addPhotoText.visibility = View.VISIBLE
            val uri1 = Uri.fromFile(File(photoPaths[0]))
            photoView1.setImageBitmap(loadBitmapOrNull(uri1))
            val uri2 = Uri.fromFile(File(photoPaths[1]))
            photoView2.setImageBitmap(loadBitmapOrNull(uri2))
        } else if (photoPaths.size == 3) {
            llPhoto.visibility = View.VISIBLE
            rlPhoto1.visibility = View.VISIBLE
            rlPhoto2.visibility = View.VISIBLE
            rlPhoto3.visibility = View.VISIBLE
            val uri1 = Uri.fromFile(File(photoPaths[0]))
            photoView1.setImageBitmap(loadBitmapOrNull(uri1))
            val uri2 = Uri.fromFile(File(photoPaths[1]))
            photoView2.setImageBitmap(loadBitmapOrNull(uri2))
            val uri3 = Uri.fromFile(File(photoPaths[2]))
            photoView3.setImageBitmap(loadBitmapOrNull(uri3))
            addPhotoText.visibility = View.GONE
        }
    }


    /**
     * Bundle.getInt gives 0 for a missing key, and a null arguments bundle also falls back to 0,
     * so both cases become VERY_GOOD.
     */
    private fun readEmotion(): Emotion {
        val value = arguments?.getInt("emotion")
        return toEmotion(value ?: 0)
    }

    /**
     * Called after the button's state has been flipped, so selected is the new state; because each
     * button alternates, a tag is added once and removed once over each pair of clicks.
     */
    fun updateTag(tag: TagItem, selected: Boolean) {
        if (selected) {
            selectedTags.add(tag)
        } else {
            selectedTags.remove(tag)
        }
    }

    /**
     * Fills the next free slot straight from the picked content Uri. The slot is chosen by the
     * size of photoPaths before the new path is added: with one photo already present, the image
     * goes into slot 2 and slot 3 stays hidden. loadBitmap throws if decoding fails. Filling slot
     * 3 hides the add-photo text, so the picker can only be reopened while fewer than three photos
     * are held.
     */
    fun showPhotos(uri: Uri) {
        if (photoPaths.size == 0) {
            llPhoto.visibility = View.VISIBLE
            rlPhoto1.visibility = View.VISIBLE
            rlPhoto2.visibility = View.GONE
            rlPhoto3.visibility = View.GONE

            photoView1.setImageBitmap(loadBitmap(uri))
        } else if (photoPaths.size == 1) {
            llPhoto.visibility = View.VISIBLE
            rlPhoto1.visibility = View.VISIBLE
            rlPhoto2.visibility = View.VISIBLE
            rlPhoto3.visibility = View.GONE

            photoView2.setImageBitmap(loadBitmap(uri))
        } else if (photoPaths.size == 2) {
            llPhoto.visibility = View.VISIBLE
            rlPhoto1.visibility = View.VISIBLE
            rlPhoto2.visibility = View.VISIBLE
            rlPhoto3.visibility = View.VISIBLE

            photoView3.setImageBitmap(loadBitmap(uri))
            addPhotoText.visibility = View.GONE
        }
        addPhotoPath(uri)
    }

    /**
     * Uses the app's external files photos folder, or a photos folder under the external cache
     * when that is unavailable, and creates it if needed. The target path is recorded
     * synchronously, which keeps list indexes aligned with the slot that showPhotos has just
     * drawn. The byte copy runs later on BackgroundExecutor.
     */
    fun addPhotoPath(uri: Uri) {
        // The storage folders and the context come from the activity, so nothing is recorded or
        // copied while the fragment is detached.
        val activity = activity ?: return
        appContext = activity.applicationContext
        var dir = activity.getExternalFilesDir("photos")
        if (dir == null) {
            dir = File(activity.externalCacheDir?.absolutePath, "photos")
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = FileUtils.getName(uri)
        // The name comes from FileUtils.getName for the content Uri, with a .img suffix added.
        val file = File(dir, "${fileName}.img")
        photoPaths.add(file.absolutePath)
        BackgroundExecutor.execute {
            copyPhotoToFile(file, uri)
        }
    }


    private fun onEmotionClick(view: View) {
        view.hideKeyboard()  //隐藏键盘
    }

    fun onTopSaveClick(view: View) {
        saveDairy(view)
    }

    fun onBottomSaveClick(view: View) {
        saveDairy(view)

    }

    /**
     * Builds the entry from timeInfoProvider's current time and date, the typed text, the emotion
     * taken from the arguments, and the current selectedTags and photoPaths. It saves the entry
     * through DairyMMkv and only then posts it on the default EventBus. Photo copies may still be
     * running when this is called, so a stored path can name a file that is not yet fully written.
     */
    fun saveDairy(view: View) {
        val entry = DairyEntry()
        entry.time = timeInfoProvider.calendar.timeInMillis
        entry.year = timeInfoProvider.year
        entry.month = timeInfoProvider.month
        entry.day = timeInfoProvider.day
        entry.text = etDairy.text.toString()
        entry.emotion = emotion
        entry.tags = selectedTags
        entry.photoPaths = photoPaths
        DairyMMkv.save(entry)

        EventBus.getDefault().post(entry)
        view.hideKeyboard()  //隐藏键盘
    }


    /**
     * Runs off the main thread. An IOException is logged and the path is dropped from
     * photoPaths on the main thread.
     */
    private fun copyPhotoToFile(file: File, uri: Uri) {
        try {
            file.createNewFile()
            val input = appContext.contentResolver.openInputStream(uri)
            FileUtils.copyStreamToFile(input, file)
        } catch (e: IOException) {
            LogUtil.d("copy", "copyStreamToFile on exception ${file.absolutePath}")
            LogUtil.d("copy", "copyStreamToFile on exception ${e}")
            // Nothing is removed when the activity is already gone.
            activity?.runOnUiThread {
                // The list is changed only on the main thread, the same thread where deletes and
                // refreshPhotos touch it. The redraw runs only if the path was still present and
                // the fragment is attached, because a delete may already have removed that path
                // and the views must not be updated after detach.
                if (photoPaths.remove(file.absolutePath) && isAdded) {
                    refreshPhotos()
                }
            }
        }
    }

    /**
     * Each delete removes by position, so later paths shift down: with three photos, deleting the
     * first moves the former second and third into slots 1 and 2 when refreshPhotos runs.
     */
    private fun deletePhoto1(view: View) {
        photoPaths.removeAt(0)
        refreshPhotos()
    }

    private fun deletePhoto2(view: View) {
        photoPaths.removeAt(1)
        refreshPhotos()
    }

    /**
     * Slot 3 is visible only when the list holds three paths, so index 2 is the last entry.
     */
    private fun deletePhoto3(view: View) {
        photoPaths.removeAt(2)
        refreshPhotos()
    }

    /**
     * A null uri means the picker was closed without a choice.
     */
    private fun onPhotoPicked(uri: Uri?) {
        uri ?: return
        LogUtil.d("tag", uri.toString())
        //显示照片
        activity ?: return
        showPhotos(uri)
    }

    private fun onAddPhotoClick(view: View) {
        photoPickerLauncher?.launch("image/*")
    }

    /**
     * Decodes the full image with ImageDecoder on API 28 and above, and with
     * MediaStore.Images.Media.getBitmap below that, both through the activity's ContentResolver.
     * requireActivity throws when the fragment is detached, and decode errors reach the caller.
     */
    private fun loadBitmap(uri: Uri): Bitmap {
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(requireActivity().contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
        }
        return bitmap!!
    }

    /**
     * Any exception, such as a missing or half-written file or a detached fragment, gives null;
     * setImageBitmap then leaves that slot empty.
     */
    private fun loadBitmapOrNull(uri: Uri): Bitmap? {
        return try {
            loadBitmap(uri)
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Maps 0 to 4 onto VERY_GOOD through VERY_BAD; any other number, such as 7 or -1, also gives
     * VERY_GOOD.
     */
    fun toEmotion(emotionValue: Int): Emotion {
        return when (emotionValue) {
            0 -> Emotion.VERY_GOOD
            1 -> Emotion.GOOD
            2 -> Emotion.NORMAL
            3 -> Emotion.BAD
            4 -> Emotion.VERY_BAD
            else -> Emotion.VERY_GOOD
        }
    }

    /**
     * Each of the thirteen buttons gets its own handler, bound to its fixed TagItem field.
     */
    private fun setTagClickListeners() {
        tvFamily.setOnClickListener { toggleFamilyTag(it) }
        tvFriend.setOnClickListener { toggleFriendTag(it) }
        tvDating.setOnClickListener { toggleDatingTag(it) }

        tvTraining.setOnClickListener { toggleTrainingTag(it) }
        tvSport.setOnClickListener { toggleSportTag(it) }
        tvSleeping.setOnClickListener { toggleSleepingTag(it) }
        tvHealthy.setOnClickListener { toggleHealthyTag(it) }
        tvRest.setOnClickListener { toggleRestTag(it) }
        tvMovie.setOnClickListener { toggleMovieTag(it) }
        tvReading.setOnClickListener { toggleReadingTag(it) }
        tvGame.setOnClickListener { toggleGameTag(it) }
        tvClean.setOnClickListener { toggleCleanTag(it) }
        tvShopping.setOnClickListener { toggleShoppingTag(it) }

    }

    /**
     * Flips the button's isSelected first and then passes the new value on, so selectedTags
     * matches the button; the other twelve toggle handlers follow the same order.
     */
    private fun toggleFamilyTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagFamily, view.isSelected)
    }

    private fun toggleFriendTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagFriend, view.isSelected)
    }

    private fun toggleDatingTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagDating, view.isSelected)
    }

    private fun toggleTrainingTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagTraining, view.isSelected)
    }

    private fun toggleSportTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagSport, view.isSelected)
    }

    private fun toggleSleepingTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagSleeping, view.isSelected)
    }

    private fun toggleHealthyTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagHealthy, view.isSelected)
    }

    private fun toggleRestTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagRest, view.isSelected)
    }

    private fun toggleMovieTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagMovie, view.isSelected)
    }

    private fun toggleReadingTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagReading, view.isSelected)
    }

    private fun toggleGameTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagGame, view.isSelected)
    }

    private fun toggleCleanTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagClean, view.isSelected)
    }

    /**
     * Same flip-then-update order as the other handlers, here for the shopping tag.
     */
    private fun toggleShoppingTag(view: View) {
        view.isSelected = !view.isSelected
        updateTag(tagShopping, view.isSelected)
    }

}
