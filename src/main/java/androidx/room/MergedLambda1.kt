package androidx.room

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.priralio.weatherml.data.local.SavedLocationDao_Impl
import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.di.NetworkModule
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder

/**
 * Like MergedLambda0 but with nothing captured, so each branch works only on its argument.
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class MergedLambda1(
  private val classId: Int
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // Any id above 23 returns the argument unchanged.
    when (classId) {
      0 -> return Unit
      1 -> {
        val context = p1 as Context
        // A non-wrapper context returns null, which ends an unwrap chain.
        return if (context is ContextWrapper) context.baseContext else null
      }
      // Same as branch 1.
      2 -> {
        val context = p1 as Context
        return if (context is ContextWrapper) context.baseContext else null
      }
      3 -> {
        p1 as CreationExtras
        return NavControllerViewModel()
      }
      4 -> return (p1 as NavDestination).parent
      5 -> {
        val destination = p1 as NavDestination
        if (destination is NavGraph) {
          val impl = destination.impl
          // A graph resolves to its start destination node, and any other destination yields null.
          return impl.findNode(impl.startDestId)
        }
        return null
      }
      6 -> return BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
      // This is a 700 ms fade, the same length as the fade-out in branch 9.
      7 -> return fadeIn(animationSpec = tween(700))
      8 -> {
        val targetState = (p1 as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry
        val destination = targetState.destination as ComposeNavigator.Destination
        for (parent in destination.hierarchy) {
          if (parent is ComposeNavigator.Destination) continue
          if (parent is ComposeNavGraphNavigator.ComposeNavGraph) continue
        }
        return null
      }
      9 -> return fadeOut(animationSpec = tween(700))
      10 -> return (p1 as NavBackStackEntry).id
      11 -> return TransactorKt.`$r8$lambda$VVj_enrVNhrquoXbSKTrpTfnIsI`(p1 as SQLiteStatement)
      12 -> return TriggerBasedInvalidationTracker.`$r8$lambda$NRZHa3RQXpIcgcxW1BMkNDbO3A8`(p1 as SQLiteStatement)
      13 -> {
        val argSerializers = p1 as List<*>
        @Suppress("UNCHECKED_CAST")
        return SparseArraySerializer(argSerializers.first() as KSerializer<Any?>)
      }
      14 -> return SavedLocationDao_Impl.`$r8$lambda$C70YqU9t96XS63Sgg1mufTz9H8E`(p1 as SQLiteConnection)
      15 -> return SavedLocationDao_Impl.`$r8$lambda$iZg6UbHjx3OwWk7xVNdl6igDik4`(p1 as SQLiteConnection)
      16 -> return SavedLocationDao_Impl.`$r8$lambda$UspSWtG4jvW1n4GOpbDoIJ9R9UI`(p1 as SQLiteConnection)
      17 -> return (p1 as String).trim()
      // A whitespace-only string counts as non-empty unless it was trimmed first.
      18 -> return (p1 as String).length > 0
      19 -> return NetworkModule.`$r8$lambda$OSSlLqT8yPaHBL2kCyp2TU7AWXs`(p1 as JsonBuilder)
      20 -> {
        val dto = p1 as GeoapifyFeatureDto
        // This falls back to hashCode when properties or placeId is null, so every feature gets
        // some key.
        return dto.properties?.placeId ?: dto.hashCode()
      }
      21 -> return p1 == null
      // as? returns null for elements that are not dispatchers rather than throwing.
      22 -> return (p1 as CoroutineContext.Element) as? CoroutineDispatcher
      23 -> return (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
      else -> return p1
    }
  }
}
