package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** A parcelable model; what it writes is what its creator reads, in the same order. */
abstract class ParcelModel : Parcelable {
    override fun describeContents() = 0
}

/** A model kept as one string. */
abstract class StringModel : ParcelModel() {
    abstract val value: String

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(value)
}

/** The shared creator, typed as the model its kind makes. */
@Suppress("UNCHECKED_CAST")
internal fun <T> creatorOf(kind: Int) = TypedParcelCreator(kind) as Parcelable.Creator<T>

/** The creator of a model kept as one string. */
class StringModelCreator<T>(private val make: (String) -> T) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel) = make(source.readString()!!)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = arrayOfNulls<Any>(size) as Array<T>
}

/** An int flag, 0 for null, then the model itself inline. */
internal fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    writeInt(if (value == null) 0 else 1)
    value?.writeToParcel(this, flags)
}

/** The count, then each parcelable with its class name. */
internal fun Parcel.writeParcelables(values: List<Parcelable>, flags: Int) {
    writeInt(values.size)
    values.forEach { writeParcelable(it, flags) }
}
