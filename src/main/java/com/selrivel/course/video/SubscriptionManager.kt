package com.selrivel.course.video

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Holds the requests that are still running: each SubscriberProcessor adds itself when it is made
 * and leaves when it completes.
 */
object SubscriptionManager {
    private val subscriptions = CompositeSubscription()

    @JvmStatic
    fun add(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    /** Forgets (and unsubscribes) a finished request. */
    @JvmStatic
    fun remove(subscription: Subscription) {
        subscriptions.remove(subscription)
    }
}
