/*
 * Open base class for repositories; it declares no members.
 */
package com.selrivel.common.baserepository

open class BaseRepository {
}
