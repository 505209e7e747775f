package com.netease.bimdesk.domain.usecase;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Abstract class representing a UseCase that builds and subscribes to an Observable.
 */
public abstract class UseCase {

  /**
   * Held weakly, so a running subscription is not kept reachable by this object. Once it is
   * collected, unsubscribe() has nothing to cancel.
   */
  private WeakReference<Subscription> subscriptionRef;

  protected UseCase() {
    // Seeds a non-null reference, so unsubscribe() before any execute() is harmless.
    subscriptionRef = new WeakReference<>(Subscriptions.empty());
  }


  public void execute(Subscriber mUseCaseSubscriber) {
    // Clearing drops only the reference and does not end the earlier run. Call unsubscribe() first
    // to cancel it.
    subscriptionRef.clear();
    subscriptionRef =
        new WeakReference<>(buildObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mUseCaseSubscriber));
  }


  public void execute() {
    subscriptionRef.clear();
    subscriptionRef =
        new WeakReference<>(buildObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe());
  }

  /**
   * Builds an Observable which will be used when executing the current {@link UseCase}.
   */
  protected Observable buildObservable() {
    return createObservable();
  }

  /** The name some subclasses implement instead of buildObservable(). */
  protected Observable createObservable() {
    throw new UnsupportedOperationException(getClass().getName() + " builds no Observable");
  }


  public void unsubscribe() {
    Subscription subscription = subscriptionRef.get();
    if (null != subscription && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }
}
