/*
 * Holds the state of the main activity's screens for sounds, favorites, prank calls, videos,
 * device media and prank records. Each loader launches a coroutine in viewModelScope that collects
 * a repository flow into a LiveData or StateFlow, and many of them first post Resource.Loading so
 * observers can show progress. Local sound lists combine the sound, custom-sound and favorite
 * flows, so a favorite written elsewhere reaches every list without a reload. For the folder
 * sounds, a stored Job lets a new call cancel the old collection; for trending, custom and
 * favorite sounds, it makes repeat calls do nothing.
 */
package com.example.pranksound.ui.component.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.pranksound.data.DataRepositorySource
import com.example.pranksound.data.Resource
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.data.dto.response.ResponseVideo
import com.example.pranksound.data.dto.prank.CustomSound
import com.example.pranksound.data.dto.prank.FavoriteSound
import com.example.pranksound.data.dto.prank.MergeVideo
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.data.dto.prank.Sound
import com.example.pranksound.data.dto.prank.SoundFolder
import com.example.pranksound.data.dto.prank.SoundFolderPrank
import com.example.pranksound.data.dto.prank.VideoPrank
import com.example.pranksound.data.dto.response.ResponseCategorySound
import com.example.pranksound.data.dto.response.ResponsePrankRecordFolder
import com.example.pranksound.data.dto.response.ResponsePrankRecordItem
import com.example.pranksound.data.dto.response.ResponseSound
import com.example.pranksound.ui.base.BaseViewModel
import com.example.pranksound.utils.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.example.pranksound.data.dto.localprank.MyFolderAudio
import com.example.pranksound.data.dto.localprank.MyFolderImage
import com.example.pranksound.data.dto.localprank.MyFolderVideo
import com.example.pranksound.data.dto.prank.PrankCallContact
import com.example.pranksound.data.dto.response.ResponsePrankCall

/**
 * Shared by MainActivity and its fragments. The collectors in this package fill the `_` members,
 * on the main thread (viewModelScope); the repository's flows do their reading off it.
 */
@HiltViewModel
class MainViewModel @Inject constructor(private val dataRepository: DataRepositorySource) :
    BaseViewModel() {

    private val _soundFolderList = MutableLiveData<Resource<List<SoundFolder>>>()
    val soundFolderList: LiveData<Resource<List<SoundFolder>>> get() = _soundFolderList

    internal val _fullSoundList = MutableStateFlow<List<Sound>>(emptyList())
    val fullSoundList: StateFlow<List<Sound>> get() = _fullSoundList

    // The chosen folder's sounds, with favorite and selected flags.
    internal val _soundList = MutableStateFlow<List<Sound>>(emptyList())
    val soundList: StateFlow<List<Sound>> get() = _soundList

    private val _selectedSound = MutableStateFlow<Sound?>(null)
    val selectedSound: StateFlow<Sound?> get() = _selectedSound

    /**
     * The folder last passed to getSoundsByGroup; nothing here clears it.
     */
    var soundFolderSave: SoundFolder? = null

    internal val _trendingSoundList = MutableStateFlow<List<Sound>>(emptyList())
    val trendingSoundList: StateFlow<List<Sound>> get() = _trendingSoundList

    /**
     * Set only through selectTrendingSound and not observable; readers take its value when they
     * need it.
     */
    var selectedTrendingSound: Sound? = null
        private set

    internal val _customSoundList = MutableStateFlow<List<CustomSound>>(emptyList())
    val customSoundList: StateFlow<List<CustomSound>> get() = _customSoundList

    internal val _selectedCustomSound = MutableStateFlow<CustomSound?>(null)
    val selectedCustomSound: StateFlow<CustomSound?> get() = _selectedCustomSound

    internal val _favoriteSoundList = MutableStateFlow<List<FavoriteSound>>(emptyList())
    val favoriteSoundList: StateFlow<List<FavoriteSound>> get() = _favoriteSoundList

    /**
     * A folder switch cancels soundListJob; a non-null value in any of the other three marks that
     * collection as already running.
     */
    private var soundListJob: Job? = null
    private var trendingJob: Job? = null
    private var customSoundJob: Job? = null
    private var favoriteSoundJob: Job? = null

    /**
     * Posts Loading, then every Resource the repository emits; each call starts one more
     * collection beside earlier ones.
     */
    fun getSoundFolders() {
        viewModelScope.launch {
            _soundFolderList.value = Resource.Loading()
            dataRepository.getSoundFolders().collect {
                _soundFolderList.value = it
            }
        }
    }

    /**
     * Each call starts a further collection handed to SoundCollector; none is kept in a job, so
     * none is cancelled here.
     */
    fun getSounds() {
        viewModelScope.launch {
            dataRepository.getSounds().collect(SoundCollector(this@MainViewModel))
        }
    }

    /**
     * Returns at once; the folder's sounds arrive in soundList and follow later favorite changes
     * until another folder is chosen.
     */
    fun getSoundsByGroup(soundFolder: SoundFolder) {
        // Saved before the job starts, so soundFolderSave already names the new folder when the
        // first list arrives.
        soundFolderSave = soundFolder
        // Without the cancel, the old folder's combine would keep writing its sounds into the same
        // soundList.
        soundListJob?.cancel()
        soundListJob = viewModelScope.launch {
            // combine emits again whenever either the sounds or the favorites change, each time
            // with the latest of both.
            combine(dataRepository.getSounds(), dataRepository.getFavoriteSounds()) { sounds, favoriteSounds ->
                filterSoundsByGroup(this@MainViewModel, sounds, favoriteSounds)
            }.collect(SoundListCollector(this@MainViewModel))
        }
    }

    /**
     * Keeps the selected sound when it belongs to this group and is in the list, taking the
     * list's copy of it (fresh id and favorite flag); otherwise selects the list's first sound.
     */
    fun updateSelectedSoundByGroup(list: List<Sound>, group: String) {
        // For example, the held sound is A in group x and the list is [B, A'] for group x, so A'
        // is selected. For another group B is selected, and an empty list clears the selection.
        val current = _selectedSound.value
        val sound = list.find { current != null && current.group == group && it.name == current.name }
            ?: list.firstOrNull()
        if (sound == null) {
            _selectedSound.value = null
        } else {
            selectSound(sound)
        }
    }

    fun selectSound(sound: Sound) {
        _selectedSound.value = sound
        // Flags every item whose name matches, so the list and selectedSound agree. A sound not in
        // the list leaves nothing flagged but still becomes selectedSound.
        _soundList.value = _soundList.value.map { it.copy(isSelected = it.name == sound.name) }
    }

    fun selectTrendingSound(sound: Sound) {
        selectedTrendingSound = sound
    }

    // Only the first call loads, so the trending shuffle stays the same while the app runs.
    fun getTrendingSoundsOnce() {
        if (trendingJob != null) return
        trendingJob = viewModelScope.launch {
            dataRepository.getSounds().collect(TrendingSoundCollector(this@MainViewModel))
        }
    }

    fun getAllCustomSound() {
        // Started once; its combine reruns combineCustomSounds whenever custom sounds or favorites
        // change, for the rest of the ViewModel's life.
        if (customSoundJob != null) return
        customSoundJob = viewModelScope.launch {
            combine(dataRepository.getCustomSounds(), dataRepository.getFavoriteSounds(), ::combineCustomSounds)
                .collect(CustomSoundCollector(this@MainViewModel))
        }
    }

    fun selectCustomSound(customSound: CustomSound) {
        // Selection goes by title: every item with that title is flagged, and the first becomes
        // selectedCustomSound. That makes it the list's copy with the list's favorite flag; a
        // title absent from the list sets it to null.
        val list = _customSoundList.value.map { it.copy(isSelected = it.title == customSound.title) }
        _customSoundList.value = list
        _selectedCustomSound.value = list.find { it.isSelected }
    }

    fun getAllFavoriteSound() {
        // As with custom sounds, a second call does nothing; favorites follow all three flows at
        // once through combineFavoriteSounds.
        if (favoriteSoundJob != null) return
        favoriteSoundJob = viewModelScope.launch {
            combine(
                dataRepository.getSounds(),
                dataRepository.getCustomSounds(),
                dataRepository.getFavoriteSounds(),
                ::combineFavoriteSounds
            ).collect(FavoriteSoundCollector(this@MainViewModel))
        }
    }

    /**
     * Only the repository is called here; no list is edited directly.
     */
    fun deleteFavoriteSound(favoriteSound: FavoriteSound) {
        viewModelScope.launch {
            dataRepository.deleteFavoriteSound(favoriteSound.uniqueId)
        }
    }

    private val _showToast = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>> get() = _showToast

    /**
     * Turns the code into its description through errorManager and posts it wrapped in a
     * SingleEvent.
     */
    fun showToastMessage(errorCode: Int) {
        _showToast.value = SingleEvent(errorManager.getError(errorCode).description)
    }

    private val _video = MutableLiveData<VideoPrank>()
    val video: LiveData<VideoPrank> get() = _video

    /**
     * Replaces the chosen video that observers of video see.
     */
    fun setVideoLiveData(videoPrank: VideoPrank) {
        _video.value = videoPrank
    }

    /**
     * Opens the store app's page for this package through the market scheme. On
     * ActivityNotFoundException, when no app handles that scheme, it opens the same listing as a
     * web page.
     */
    fun linkToStore(activity: Activity) {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    // ---- Prank-sound screens (PrankSoundFragment's tabs, AllSoundFragment, FavoriteSoundFragment):
    // the server's categories and sounds, and the category the user chose ----
    private val _categorySound = MutableLiveData<Resource<ResponseCategorySound>>()
    val categorySound: LiveData<Resource<ResponseCategorySound>> get() = _categorySound

    private val _soundFavoriteLiveData = MutableLiveData<Resource<ResponseSound>>()
    val soundFavoriteLiveData: LiveData<Resource<ResponseSound>> get() = _soundFavoriteLiveData

    private val _sound = MutableLiveData<Resource<ResponseSound>>()
    val sound: LiveData<Resource<ResponseSound>> get() = _sound

    private val _soundFolder = MutableLiveData<SoundFolderPrank>()
    val soundFolder: LiveData<SoundFolderPrank> get() = _soundFolder

    fun setSoundFolderLiveData(soundFolderPrank: SoundFolderPrank) {
        _soundFolder.value = soundFolderPrank
    }

    /**
     * Posts Loading before collecting, so observers of categorySound see a loading state on every
     * call.
     */
    fun getCategorySound() {
        viewModelScope.launch {
            _categorySound.value = Resource.Loading()
            dataRepository.getCategorySound().collect { _categorySound.value = it }
        }
    }

    // Every category's sounds; AllSoundFragment and FavoriteSoundFragment keep the chosen one's.
    fun getRemoteSounds() {
        viewModelScope.launch {
            // The same Resource goes into both LiveData, so the all-sounds and favorite screens
            // each observe their own copy.
            dataRepository.getRemoteSounds().collect {
                _sound.value = it
                _soundFavoriteLiveData.value = it
            }
        }
    }

    // Prank videos (PrankVideoFragment's grid, from the server)
    private val _videoPrank = MutableLiveData<Resource<ResponseVideo>>()
    val videoPrank: LiveData<Resource<ResponseVideo>> get() = _videoPrank

    fun getVideoPrank() {
        viewModelScope.launch {
            _videoPrank.value = Resource.Loading()
            // Each emitted Resource replaces the last, so the grid's observer sees Loading and
            // then whatever the repository emits next.
            dataRepository.getVideos().collect {
                _videoPrank.value = it
            }
        }
    }

    // The prank-call contacts (PrankCallFragment's screens) and the device's media a new contact
    // picks (ChooseFileFragment)
    private val _callContactPrank = MutableLiveData<Resource<ResponsePrankCall>>()
    val callContactPrank: LiveData<Resource<ResponsePrankCall>> get() = _callContactPrank

    /**
     * Follows the same pattern as the video loader: Loading first, then the repository's results.
     */
    fun getCallContactPrank() {
        viewModelScope.launch {
            _callContactPrank.value = Resource.Loading()
            dataRepository.getCallContacts().collect {
                _callContactPrank.value = it
            }
        }
    }

    private val _contactLiveData = MutableLiveData<PrankCallContact>()
    val contactLiveData: LiveData<PrankCallContact> get() = _contactLiveData

    /**
     * Holds the chosen contact for whichever screen observes it; every set replaces the last.
     */
    fun setContactLiveData(contact: PrankCallContact) {
        _contactLiveData.value = contact
    }

    internal val _allImage = MutableLiveData<Resource<List<MyFolderImage>>>()
    val allImage: LiveData<Resource<List<MyFolderImage>>> get() = _allImage

    internal val _allAudio = MutableLiveData<Resource<List<MyFolderAudio>>>()
    val allAudio: LiveData<Resource<List<MyFolderAudio>>> get() = _allAudio

    internal val _allVideo = MutableLiveData<Resource<List<MyFolderVideo>>>()
    val allVideo: LiveData<Resource<List<MyFolderVideo>>> get() = _allVideo

    /**
     * The three media loaders share one pattern: Loading first, then each emission goes to its own
     * collector class.
     */
    fun getAllImage() {
        viewModelScope.launch {
            _allImage.value = Resource.Loading()
            dataRepository.getAllImage().collect(AllImageCollector(this@MainViewModel))
        }
    }

    fun getAllAudio() {
        viewModelScope.launch {
            _allAudio.value = Resource.Loading()
            dataRepository.getAllAudio().collect(AllAudioCollector(this@MainViewModel))
        }
    }

    fun getAllVideo() {
        viewModelScope.launch {
            _allVideo.value = Resource.Loading()
            dataRepository.getAllVideo().collect(AllVideoCollector(this@MainViewModel))
        }
    }

    // Prank record (PrankRecordFragment and its screens): categories and items per tab, the chosen
    // item, the recording to merge, and the saved merges the gallery lists
    internal val _categoryGif = MutableLiveData<Resource<ResponsePrankRecordFolder>>()
    val categoryGif: LiveData<Resource<ResponsePrankRecordFolder>> get() = _categoryGif

    internal val _categoryVideo = MutableLiveData<Resource<ResponsePrankRecordFolder>>()
    val categoryVideo: LiveData<Resource<ResponsePrankRecordFolder>> get() = _categoryVideo

    internal val _itemPrankRecordGif = MutableLiveData<Resource<ResponsePrankRecordItem>>()
    val itemPrankRecordGif: LiveData<Resource<ResponsePrankRecordItem>> get() = _itemPrankRecordGif

    internal val _itemPrankRecordVideo = MutableLiveData<Resource<ResponsePrankRecordItem>>()
    val itemPrankRecordVideo: LiveData<Resource<ResponsePrankRecordItem>> get() = _itemPrankRecordVideo

    internal val _allVideoFromFolder = MutableLiveData<Resource<List<MyVideo>>>()
    val allVideoFromFolder: LiveData<Resource<List<MyVideo>>> get() = _allVideoFromFolder

    private val _itemPrank = MutableLiveData<PrankRecordItem>()
    val itemPrank: LiveData<PrankRecordItem> get() = _itemPrank

    private val _mergeVideoPrank = MutableLiveData<MergeVideo>()
    val mergeVideoPrank: LiveData<MergeVideo> get() = _mergeVideoPrank

    private val _itemVideoResult = MutableLiveData<MyVideo>()

    /**
     * Gif and video categories post Loading first; the item loaders below collect straight away
     * with no Loading value.
     */
    fun getAllCategoryGif() {
        viewModelScope.launch {
            _categoryGif.value = Resource.Loading()
            dataRepository.getCategoryGif().collect(CategoryGifCollector(this@MainViewModel))
        }
    }

    fun getAllCategoryVideo() {
        viewModelScope.launch {
            _categoryVideo.value = Resource.Loading()
            dataRepository.getCategoryVideo().collect(CategoryVideoCollector(this@MainViewModel))
        }
    }

    fun getAllItemPrankRecordGif() {
        viewModelScope.launch {
            dataRepository.getItemPrankRecordGif().collect(ItemPrankRecordGifCollector(this@MainViewModel))
        }
    }

    fun getAllItemPrankRecordVideo() {
        viewModelScope.launch {
            dataRepository.getItemPrankRecordVideo().collect(ItemPrankRecordVideoCollector(this@MainViewModel))
        }
    }

    /**
     * Each call starts one more collection for the given path; collections for earlier paths are
     * not cancelled.
     */
    fun getAllVideoFromFolder(path: String) {
        viewModelScope.launch {
            dataRepository.getAllVideoFromFolder(path).collect(AllVideoFromFolderCollector(this@MainViewModel))
        }
    }

    /**
     * These setters pass one chosen item from a list screen to whichever screen observes it.
     */
    fun setItemPrankLiveData(item: PrankRecordItem) {
        _itemPrank.value = item
    }

    fun setMergePrankLiveData(item: MergeVideo) {
        _mergeVideoPrank.value = item
    }

    fun setItemVideoResultLiveData(video: MyVideo) {
        _itemVideoResult.value = video
    }
}
