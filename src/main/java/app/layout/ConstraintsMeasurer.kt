/*
 * Layout modifier that also serves as Coil's size resolver: each measure pass stores the incoming
 * constraints in a state flow before measuring the child, and size() suspends until that flow
 * holds constraints toSizeOrNull can turn into a Size. The child is measured with the same
 * constraints, and the layout takes its size and places it at the origin, so the modifier changes
 * nothing visually.
 */
package app.layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * 记录测量时的约束，并据此解析尺寸
 */
class ConstraintsMeasurer : LayoutModifier, SizeResolver {
    val constraints = MutableStateFlow(InitialConstraints)
    override suspend fun size(): Size {
        // first() reads the current value and then later ones, returning the first convertible
        // size; a StateFlow never completes, so without a measure pass yielding one the call keeps
        // suspending.
        return ConstraintsFlow(constraints).first()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        value: Constraints
    ): MeasureResult {
        constraints.value = value
        val placeable = measurable.measure(value)
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceBlock(placeable)
        )
    }

    class ConstraintsFlow(private val constraintsSource: MutableStateFlow<Constraints>) :
        Flow<Size> {
        class ConstraintsCollector(private val collector: FlowCollector<Size>) : FlowCollector<Constraints> {
            override suspend fun emit(value: Constraints) {
                val size = value.toSizeOrNull()
                if (size != null) {
                    collector.emit(size)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<Size>) {
            constraintsSource.collect(ConstraintsCollector(collector))
        }
    }

    class PlaceBlock(private val placeable: Placeable) :
        Function1<Placeable.PlacementScope, Unit> {

        private fun placeChild(scope: Placeable.PlacementScope) {
            with(scope) {
                placeable.place(0, 0)
            }
        }

        override fun invoke(scope: Placeable.PlacementScope) {
            placeChild(scope)
        }

    }
}
