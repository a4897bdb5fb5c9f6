/*
 * Declares the single callback that implementers run when the login is no longer valid.
 */
package app.main

/** 登录失效时重新登录 */
interface ReLoginable {
    fun reLogin()
}
