/*
 * Adds one route item per call to TheRouter's route table.
 */
package routing

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * 路由表登记：a/RouterMap__TheRouter__*.addRoute 逐条交给 TheRouter。
 */
object RouteRegistry {
    @JvmStatic
    fun add(item: RouteItem) {
        addRouteItem(item)
    }
}
