package skills

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Turns a SkillLevel column to and from JSON text; null stays null. */
class SkillLevelConverter {
    private val adapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SkillLevel::class.java)
    }

    fun toDbValue(value: SkillLevel?): String? = value?.let { adapter.toJson(it) }

    fun fromDbValue(value: String?): SkillLevel? = value?.let { adapter.fromJson(it) }
}
