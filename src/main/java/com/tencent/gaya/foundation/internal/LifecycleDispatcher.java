/*
 * Fans lifecycle events out to a set of observers for one BizContext. Each dispatchOn call
 * forwards its event to every observer registered at the moment of the call. The create event
 * carries the BizContext; the others pass only this dispatcher as the owner.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LifecycleDispatcher implements LifecycleOwner {

    /**
     * A HashSet, so registering the same observer twice delivers each event once, and delivery
     * order follows hashing rather than registration order.
     */
    public final Set<LifecycleObserver> observers = new HashSet<LifecycleObserver>();

    public final BizContext context;

    /**
     * The context is fixed at construction and handed to each observer's performCreate.
     */
    public LifecycleDispatcher(BizContext context) {
        this.context = context;
    }

    @Override
    public void registerObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void dispatchOnCreate() {
        // Iterating a copy lets an observer unregister itself or others during the callback
        // without a ConcurrentModificationException; observers removed mid-loop still get the
        // current event, and additions take effect from the next dispatch.
        HashSet<LifecycleObserver> set = new HashSet<LifecycleObserver>(this.observers);
        Iterator<LifecycleObserver> iterator = set.iterator();
        while(iterator.hasNext()){
            LifecycleObserver observer = iterator.next();
            observer.performCreate(this, this.context);
        }
    }

    @Override
    public void dispatchOnDestroy() {
        HashSet<LifecycleObserver> set = new HashSet<LifecycleObserver>(this.observers);
        Iterator<LifecycleObserver> iterator = set.iterator();
        while(iterator.hasNext()){
            LifecycleObserver observer = iterator.next();
            observer.performDestroy(this);
        }
    }

    @Override
    public void dispatchOnResume() {
        HashSet<LifecycleObserver> set = new HashSet<LifecycleObserver>(this.observers);
        Iterator<LifecycleObserver> iterator = set.iterator();
        while(iterator.hasNext()){
            LifecycleObserver observer = iterator.next();
            observer.performResume(this);
        }
    }

    @Override
    public void dispatchOnPause() {
        HashSet<LifecycleObserver> set = new HashSet<LifecycleObserver>(this.observers);
        Iterator<LifecycleObserver> iterator = set.iterator();
        while(iterator.hasNext()){
            LifecycleObserver observer = iterator.next();
            observer.performPause(this);
        }
    }

    @Override
    public void dispatchOnStart() {
        HashSet<LifecycleObserver> set = new HashSet<LifecycleObserver>(this.observers);
        Iterator<LifecycleObserver> iterator = set.iterator();
        while(iterator.hasNext()){
            LifecycleObserver observer = iterator.next();
            observer.performStart(this);
        }
    }

    @Override
    public void dispatchOnStop() {
        HashSet<LifecycleObserver> set = new HashSet<LifecycleObserver>(this.observers);
        Iterator<LifecycleObserver> iterator = set.iterator();
        while(iterator.hasNext()){
            LifecycleObserver observer = iterator.next();
            observer.performStop(this);
        }
    }
}
