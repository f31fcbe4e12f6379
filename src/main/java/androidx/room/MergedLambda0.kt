package androidx.room

import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.priralio.weatherml.util.Resource
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlin.collections.AbstractMap
import androidx.room.support.AutoClosingRoomOpenHelper

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
/**
 * classId selects which branch invoke runs, and f0 is that branch's one captured value, cast to
 * the type the branch expects.
 */
class MergedLambda0(
  private val classId: Int,
  private val f0: Any?,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // Any classId outside 0..12 falls to the else branch, which casts f0 to
    // PluginGeneratedSerialDescriptor and throws ClassCastException if it is not one.
    when (classId) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val onBindStatement = f0 as (SQLiteStatement) -> Unit
        // The callback gets the statement wrapped in BindOnlySQLiteStatement, never the raw one.
        onBindStatement(BindOnlySQLiteStatement(p1 as SQLiteStatement))
        return Unit
      }
      1 -> {
        val key = p1 as String
        val extras = f0 as Bundle
        // True only when the key is absent from the bundle.
        return (!extras.containsKey(key))
      }
      2 -> return AmbiguousColumnResolver.`$r8$lambda$zemcPFlXhLyQT1fqT5_mE8rjNjU`(
        f0 as Ref.ObjectRef<*>,
        p1 as List<*>,
      )
      3 -> return CoroutinesRoom.Companion.`$r8$lambda$QuhDTFR_sPucDtZ1HvKanxYN2eI`(
        f0 as Callable<*>,
        p1 as SQLiteConnection,
      )
      4 -> return RoomConnectionManager.`$r8$lambda$vdT1___AQh9BTyGGkFjKYq85q98`(
        f0 as RoomConnectionManager,
        p1 as SupportSQLiteDatabase,
      )
      5 -> return RoomSQLiteQuery.`$r8$lambda$rUEzNc3QbvmR8STJ5eFtNvNw6hM`(
        f0 as RoomSQLiteQuery,
        p1 as SQLiteStatement,
      )
      6 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.`$r8$lambda$JFtsx3Rq2IIYASlx3egR9zGP_9I`(
        f0 as Locale,
        p1 as SupportSQLiteDatabase,
      )
      7 -> {
        val location = p1 as Location?
        @Suppress("UNCHECKED_CAST")
        val scope = f0 as ProducerScope<Resource<Location>>
        // A null location still sends an Error, so exactly one result is attempted before the
        // channel closes.
        if (location != null) {
          Log.i("LocationTrackerImpl", "Successfully got CURRENT location: $location")
          scope.trySend(Resource.Success<Location>(location, null))
        } else {
          Log.w(
            "LocationTrackerImpl",
            "FusedLocationProviderClient.getCurrentLocation() returned null despite success listener.",
          )
          scope.trySend(
            Resource.Error<Location>(
              "Failed to get current location (null result). Try enabling high accuracy GPS."
            )
          )
        }
        // Closing after the single send ends the flow, so each request yields at most one value.
        scope.close(null)
        return Unit
      }
      8 -> {
        val packedValue = (p1 as IntSize).packedValue
        // This keeps the low 32 bits of the packed size, which is the height: IntSize(100, 40)
        // gives 40f.
        val floatValue = (packedValue and 0xFFFFFFFFL).toInt().toFloat()
        (f0 as MutableFloatState).floatValue = floatValue
        return Unit
      }
      // The identity check stops a collection that contains itself from recursing in toString.
      9 -> return if (p1 === f0) "(this Collection)" else "$p1"
      10 -> {
        val entry = p1 as Map.Entry<*, *>
        val thisCollection = f0 as AbstractMap<*, *>
        // The same self-reference guard applies to keys and values, so an entry whose value is the
        // map prints key=(this Map).
        return StringBuilder()
          .append(if (entry.key === thisCollection) "(this Map)" else entry.key).append('=')
          .append(if (entry.value === thisCollection) "(this Map)" else entry.value)
          .toString()
      }
      11 -> {
        val builder = p1 as ClassSerialDescriptorBuilder
        // Element order is fixed: "type" is index 0 and "value" is index 1.
        builder.element(
          elementName = "type",
          descriptor = StringSerializer.descriptor,
        )
        val serializer = f0 as PolymorphicSerializer<*>
        // The value element is contextual and named after the base class, e.g. Polymorphic<Shape>;
        // a null simpleName is printed as "null".
        builder.element(
          elementName = "value",
          descriptor = buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
            SerialKind.CONTEXTUAL,
          ),
        )
        builder.annotations = serializer._annotations
        return Unit
      }
      12 -> {
        val index = p1 as Int
        val descriptor = f0 as SerialDescriptorImpl
        // This gives "name: serialName"; an index outside the element count throws.
        return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
      }
      else -> return PluginGeneratedSerialDescriptor.`$r8$lambda$GTOVxxhMu_PmCRfzm2Nhhn4QCQs`(
        f0 as PluginGeneratedSerialDescriptor,
        p1 as Int,
      )
    }
  }
}
