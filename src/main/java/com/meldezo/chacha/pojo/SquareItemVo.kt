/*
 * Holds one square feed entry as a mutable item that data binding can observe and that can be sent
 * through a Parcel. The companion's populate copies a Moment into an existing instance and turns
 * its 1/0 integer flags into booleans. writeToParcel and CREATOR.createFromParcel must handle the
 * same twenty fields in the same order. equals, hashCode and toString cover every field, so two
 * items match only when all their values match.
 */
package com.meldezo.chacha.pojo

import android.os.Parcel
import android.os.Parcelable

import com.meldezo.chacha.server.entity.moment.Moment

/**
 * Defaults give a blank item: gender 1, age and avatar as empty strings rather than null, every
 * number 0 and every flag false. Because each parameter has a default, Kotlin also generates a
 * no-argument constructor.
 */
class SquareItemVo(
    var feed: String? = null,
    var userId: Int = 0,
    var name: String? = null,
    var posted: String? = null,
    var gender: Int = 1,
    var age: String? = "",
    var avatar: String? = "",
    var type: Int = 0,
    var isFollowed: Boolean = false, // isFollowed
    var content: String? = null,
    var cntLike: Long = 0,
    var isGifted: Boolean = false,
    var isLiked: Boolean = false,
    var isReported: Int = 0,
    var images: List<String>? = null,
    var video: String? = null,
    var videoCover: String? = null,
    var audio: String? = null,
    var audioLength: Int = 0,
    var place: String? = null
) : androidx.databinding.BaseObservable(), Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the fixed order that createFromParcel reads them, so moving, adding or
     * dropping one write without the matching read shifts every later value. Booleans go out as
     * the ints 1 or 0, and writeStringList lets a null image list come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feed)
        parcel.writeInt(userId)
        parcel.writeString(name)
        parcel.writeString(posted)
        parcel.writeInt(gender)
        parcel.writeString(age)
        parcel.writeString(avatar)
        parcel.writeInt(type)
        parcel.writeInt(if (isFollowed) 1 else 0)
        parcel.writeString(content)
        parcel.writeLong(cntLike)
        parcel.writeInt(if (isGifted) 1 else 0)
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeInt(isReported)
        parcel.writeStringList(images)
        parcel.writeString(video)
        parcel.writeString(videoCover)
        parcel.writeString(audio)
        parcel.writeInt(audioLength)
        parcel.writeString(place)
    }

    /**
     * After the identity and type checks, compares all twenty fields by value; images uses List
     * equality, so the same strings in the same order match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquareItemVo) return false

        if (feed != other.feed) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (posted != other.posted) return false
        if (gender != other.gender) return false
        if (age != other.age) return false
        if (avatar != other.avatar) return false
        if (type != other.type) return false
        if (isFollowed != other.isFollowed) return false
        if (content != other.content) return false
        if (cntLike != other.cntLike) return false
        if (isGifted != other.isGifted) return false
        if (isLiked != other.isLiked) return false
        if (isReported != other.isReported) return false
        if (images != other.images) return false
        if (video != other.video) return false
        if (videoCover != other.videoCover) return false
        if (audio != other.audio) return false
        if (audioLength != other.audioLength) return false
        if (place != other.place) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and wrapping on
     * Int overflow. Nullable fields use Kotlin's Any?.hashCode(), which gives 0 for null, booleans
     * add 1 or 0, and cntLike adds its Long hash, so items that are equal always share a hash.
     */
    override fun hashCode(): Int {
        var result = feed.hashCode()
        result = 31 * result + userId
        result = 31 * result + (name.hashCode())
        result = 31 * result + (posted.hashCode())
        result = 31 * result + gender
        result = 31 * result + age.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + type
        result = 31 * result + (if (isFollowed) 1 else 0)
        result = 31 * result + (content.hashCode())
        result = 31 * result + cntLike.hashCode()
        result = 31 * result + (if (isGifted) 1 else 0)
        result = 31 * result + (if (isLiked) 1 else 0)
        result = 31 * result + isReported
        result = 31 * result + (images.hashCode())
        result = 31 * result + (video.hashCode())
        result = 31 * result + (videoCover.hashCode())
        result = 31 * result + (audio.hashCode())
        result = 31 * result + audioLength
        result = 31 * result + (place.hashCode())
        return result
    }

    override fun toString(): String {
        return "SquareItemVo(feed=$feed, userId=$userId, name=$name, posted=$posted, gender=$gender, age=$age, avatar=$avatar, type=$type, isFollowed=$isFollowed, content=$content, cntLike=$cntLike, isGifted=$isGifted, isLiked=$isLiked, isReported=$isReported, images=$images, video=$video, videoCover=$videoCover, audio=$audio, audioLength=$audioLength, place=$place)"
    }

    companion object {
        /**
         * Overwrites every field of the given instance from the moment and returns that same
         * object, so callers can reuse an item. A flag is true only when the moment's value is
         * exactly 1: isLiked 1 gives true, while 0 or 2 give false; isReported stays an Int and is
         * copied unchanged.
         */
        fun populate(moment: Moment, instance: SquareItemVo): SquareItemVo {
            instance.feed = moment.feed
            instance.userId = moment.userId
            instance.name = moment.name
            instance.posted = moment.posted
            instance.gender = moment.gender
            instance.age = moment.age
            instance.avatar = moment.avatar
            instance.type = moment.type
            instance.isFollowed = moment.isFollowed == 1
            instance.content = moment.content
            instance.cntLike = moment.cntLike
            instance.isGifted = moment.isGifted == 1
            instance.isLiked = moment.isLiked == 1
            instance.isReported = moment.isReported
            instance.images = moment.images
            instance.video = moment.video
            instance.videoCover = moment.videoCover
            instance.audio = moment.audio
            instance.audioLength = moment.audioLength
            instance.place = moment.place
            return instance
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SquareItemVo> {
            // Reads the values in constructor-parameter order, matching writeToParcel; for the
            // three flags any nonzero int becomes true, and createStringArrayList gives null for a
            // list written as null.
            override fun createFromParcel(parcel: Parcel): SquareItemVo {
                return SquareItemVo(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            // Supplies an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<SquareItemVo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
