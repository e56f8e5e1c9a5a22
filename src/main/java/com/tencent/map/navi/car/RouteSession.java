/*
 * Holds the routes of one navigation session, lets callers select, switch, split, append or prune
 * them, and announces changes through the inner ListenerRegistry. Methods that read or change the
 * route list or the selected id do so inside synchronized blocks on a static lock, so all sessions
 * contend for the same monitor. Event codes are 0 for routes appended after a recalculation, 1 for
 * changed route ids, 2 for a switch, 3 for a removed route and 4 for a new session id. Listeners
 * receive only events tagged with the session id that was current when they registered.
 */
package com.tencent.map.navi.car;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Routes of one navigation session plus the selected id. List access shares one static lock, and
 * change events go through the session's registry.
 */
public class RouteSession {
    /**
     * Tags every dispatched event; setNavSessionId ignores empty values.
     */
    public String navSessionId;
    public String selectedRouteId;
    /**
     * Starts as the same list object the search result holds, so appends and removals show through
     * searchResult.routes until splitRoutes or switchSelectedRoute replaces it.
     */
    public ArrayList<Route> routes;

    // 未选中
    public ArrayList<String> removedRouteIds;
    /**
     * This session's registry, created lazily by getDispatcher. Methods that dispatch skip the
     * event while it is null.
     */
    public volatile ListenerRegistry dispatcher;
    /**
     * Static, so it serializes route access across all RouteSession instances, not just this one.
     */
    public static final byte[] lock = new byte[0];

    /**
     * The selected id is not checked against the routes here.
     */
    public RouteSession(RouteSearchResult searchResult, String selectedRouteId) {
        this.navSessionId = searchResult.navSessionId;
        this.routes = searchResult.routes;
        this.selectedRouteId = selectedRouteId;
    }

    /**
     * Raw-typed entry point that lets callers with untyped lists reach intersects.
     */
    public static boolean hasCommonRouteId(ArrayList first, ArrayList second) {
        return intersects(first, second);
    }

    /**
     * Scans from the end and removes only the first match it meets, which is the last route with
     * that id. Null or empty ids return false. Nothing is dispatched here; removeRoute adds the
     * event.
     */
    private boolean removeRouteById(String routeId) {
        synchronized (lock) {
            boolean removed = false;
            if (routeId != null && !routeId.isEmpty()) {
                for (int i = this.routes.size() - 1; i >= 0; --i) {
                    if (routeId.equals(this.routes.get(i).getRouteId())) {
                        removed = this.routes.remove(i) != null;
                        return removed;
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * 路线集合变动【删除、添加、替换】分发
     */
    public ListenerRegistry getDispatcher() {
        // Double-checked creation: the volatile field makes the unlocked first read see a fully
        // built registry.
        if (dispatcher == null) {
            synchronized (lock) {
                if (dispatcher == null) {
                    dispatcher = new ListenerRegistry();
                }
            }
        }
        return dispatcher;
    }

    /**
     * 只保留选中的路线，其余的全部移除
     */
    public boolean removeUnselectedRoutes() {
        // Returns false when there is no selection, because getUnselectedRouteIds then gives null.
        // Otherwise event 3 is dispatched once per unselected id before the list is changed.
        ArrayList<String> unSelectedRoutes = getUnselectedRouteIds();
        if (unSelectedRoutes == null) {
            return false;
        }
        Iterator<String> iterator = unSelectedRoutes.iterator();
        while (iterator.hasNext()) {
            // 分发路线删除事件
            String routeId = iterator.next();
            if (dispatcher != null) {
                dispatcher.dispatchEvent(3, routeId, navSessionId);
            }
        }

        // The ids were gathered in a separate lock section, so removal checks against the
        // selection as it is now.
        synchronized (lock) {
            if (this.selectedRouteId != null) {
                for (int i = this.routes.size() - 1; i >= 0; i--) {
                    Route route = this.routes.get(i);
                    if (!this.selectedRouteId.equals(route.getRouteId())) {
                        this.routes.remove(i);
                    }
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 返回选中路线的Id
     */
    public String getSelectedRouteId() {
        synchronized (lock) {
            return this.selectedRouteId;
        }
    }


    public void setNavSessionId(String navSessionId) {
        if (!StringUtils.isEmpty(navSessionId)) {
            this.navSessionId = navSessionId;
            if (dispatcher != null) {
                dispatcher.dispatchEvent(4, navSessionId, navSessionId);
            }
        }
    }

    public void notifyRouteRemoved(String selectedRouteId) {
        if (dispatcher != null) {
            dispatcher.dispatchEvent(3, selectedRouteId, navSessionId);
        }
    }

    /**
     * 返回选中的路线
     */
    public ArrayList<Route> getSelectedRouteList() {
        synchronized (lock) {
            ArrayList<Route> routeList = new ArrayList<>();
            // The single element is null when no route matches the selected id.
            routeList.add(getSelectedRoute());
            return routeList;
        }
    }

    /**
     * 返回所有的路线集合
     */
    public ArrayList<Route> getRoutes() {
        // Shallow copy: callers may modify the returned list without affecting the session, but
        // the Route objects are shared.
        synchronized (lock) {
            ArrayList<Route> cloneRoutes = new ArrayList<>(this.routes);
            return cloneRoutes;
        }
    }

    /**
     * 拆分路线集合，保留选中的路线，其余路线删除掉
     */
    public void splitRoutes() {
        // Expects a non-null selectedRouteId, since equals is called on it. Builds fresh lists and
        // swaps them in, so earlier copies and the search result's list keep the old contents.
        // Removed ids are stored in removedRouteIds, not dispatched.
        synchronized (lock) {
            ArrayList<String> removedRouteIds = new ArrayList<>(4);
            ArrayList<Route> routes = new ArrayList<>(5);
            Iterator<Route> iterator = this.routes.iterator();
            while (iterator.hasNext()) {
                Route route = iterator.next();
                if (!this.selectedRouteId.equals(route.getRouteId())) {
                    removedRouteIds.add(route.getRouteId());
                } else {
                    routes.add(route);
                }
            }
            this.routes = routes;
            this.removedRouteIds = removedRouteIds;
        }
    }

    /**
     * 获取未选中的路线集合
     */
    public ArrayList<Route> getUnselectedRoutes() {
        synchronized (lock) {
            if (this.routes != null && this.selectedRouteId != null) {
                ArrayList<Route> result = new ArrayList<>(5);
                for (int i = 0; i < this.routes.size(); ++i) {
                    Route route = this.routes.get(i);
                    if (!this.selectedRouteId.equals(route.getRouteId())) {
                        result.add(route);
                    }
                }
                // Returns null instead of an empty list when every route is the selected one.
                return result.isEmpty() ? null : result;
            }
            return null;
        }
    }

    /**
     * 返回所有的路线id集合
     */
    public ArrayList<String> getRouteIds() {
        synchronized (lock) {
            ArrayList<String> routeIds = new ArrayList<>(5);
            Iterator<Route> iterator = this.routes.iterator();
            while (iterator.hasNext()) {
                routeIds.add(iterator.next().getRouteId());
            }
            return routeIds;
        }
    }

    public ArrayList<String> getUnselectedRouteIds() {
        synchronized (lock) {
            // Returns null without a selection or route list, and an empty list when only the
            // selected route remains, unlike getUnselectedRoutes.
            if (this.selectedRouteId != null && !this.selectedRouteId.isEmpty() && this.routes != null) {
                ArrayList<String> routeIds = new ArrayList<>(4);
                Iterator<Route> iterator = this.routes.iterator();
                while (iterator.hasNext()) {
                    Route route = iterator.next();
                    if (!this.selectedRouteId.equals(route.getRouteId())) {
                        routeIds.add(route.getRouteId());
                    }
                }
                return routeIds;
            }
            return null;
        }
    }

    /**
     * 删除指定ID的路线
     *
     * @param routeId 被删除的路线ID
     */
    public boolean removeRoute(String routeId) {
        // Event 3 is dispatched only when a route was actually removed.
        boolean result = removeRouteById(routeId);
        if (result) {
            if (dispatcher != null) {
                // 分发路线删除事件
                dispatcher.dispatchEvent(3, routeId, navSessionId);
            }
        }
        return result;
    }

    /**
     * 选择路线
     */
    public boolean selectRoute(String selectedRouteId) {
        synchronized (lock) {
            boolean hasRoute = false;
            for (int i = 0; i < this.routes.size(); ++i) {
                Route route = this.routes.get(i);
                if (route.getRouteId().equals(selectedRouteId)) {
                    hasRoute = true;
                    break;
                }
            }
            // Only an id present in the list is accepted; otherwise the previous selection stays.
            if (hasRoute) {
                this.selectedRouteId = selectedRouteId;
            }
            return hasRoute;
        }
    }

    /**
     * 通知所有监听者，路线id改变了
     */
    public void notifyRouteIdsChanged(ArrayList<String> routeIds) {
        if (dispatcher != null) {
            dispatcher.dispatchEvent(1, new CarNaviData.RouteData2(routeIds), navSessionId);
        }
    }

    /**
     * 增加一条新的路线集合
     */
    public void addRoutes(ArrayList<Route> newRoutes) {
        // The append happens under the lock, but the event is sent after the lock is released. Its
        // payload is all unselected ids, new ones included, and deliverEvent passes type 0 on only
        // if those ids overlap the current ones.
        synchronized (lock) {
            if (newRoutes != null) {
                this.routes.addAll(newRoutes);
            }
        }
        if (newRoutes != null) {
            if (dispatcher != null) {
                // 通知所有监听者，路线重算回来了
                dispatcher.dispatchEvent(0, new CarNaviData.RouteData2(getUnselectedRouteIds()), this.navSessionId);
            }
        }
    }

    /**
     * 未选中的路线中，不在selectedRouteIds里的均删除
     *
     * @param selectedRouteIds 要保留的路线Id列表
     */
    public void retainRoutes(ArrayList<String> selectedRouteIds) {
        // A null or empty keep list removes nothing. Only unselected routes are candidates, so the
        // selected route always survives, and no events are sent. For example, routes A
        // (selected), B and C with keep list [B] leave A and B. The nested locked calls work
        // because Java monitors are reentrant.
        synchronized (lock) {
            if (selectedRouteIds != null && !selectedRouteIds.isEmpty()) {

                ArrayList<String> routeIds = getUnselectedRouteIds();

                if (routeIds != null) {
                    Iterator<String> iterator = routeIds.iterator();
                    while (iterator.hasNext()) {
                        String routeId = iterator.next();
                        if (!selectedRouteIds.contains(routeId)) {
                            this.removeRouteById(routeId);
                        }
                    }
                }
            }
        }
    }

    /**
     * routeId must be non-null when the list is non-empty, since equals is called on it. Returns
     * the first match, or null.
     */
    public Route getRouteById(String routeId) {
        synchronized (lock) {
            if (this.routes == null) {
                return null;
            }
            Route result = null;
            Iterator<Route> iterator = this.routes.iterator();
            while (iterator.hasNext()) {
                Route route = iterator.next();
                if (routeId.equals(route.getRouteId())) {
                    result = route;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * 返回选中的路线
     */
    public Route getSelectedRoute() {
        synchronized (lock) {
            if (this.routes == null || this.selectedRouteId == null) {
                return null;
            }
            Route result = null;
            Iterator<Route> iterator = this.routes.iterator();
            while (iterator.hasNext()) {
                Route route = iterator.next();
                if (this.selectedRouteId.equals(route.getRouteId())) {
                    result = route;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * 切换选中的路线
     */
    public boolean switchSelectedRoute(String switchedRouteId, ArrayList<String> lastSelectedRouteIds, ArrayList<String> removedRouteIds) {
        // Example: with routes A, B and C, switching to C with last selected [A] keeps [B, C],
        // appends A to removedRouteIds, selects C and dispatches event 2. The switched id wins
        // even if it is also in lastSelectedRouteIds. When the id is absent, false is returned and
        // nothing changes, except that removedRouteIds may already have been appended to.
        synchronized (lock) {
            ArrayList<Route> tempRoutes = new ArrayList<>(5);
            boolean hasRoute = false;

            for (int i = 0; i < this.routes.size(); ++i) {
                Route route = this.routes.get(i);
                if (route.getRouteId().equals(switchedRouteId)) {
                    tempRoutes.add(route);
                    hasRoute = true;
                } else if (lastSelectedRouteIds.contains(route.getRouteId())) {
                    removedRouteIds.add(route.getRouteId());
                } else {
                    tempRoutes.add(route);
                }
            }

            if (hasRoute) {
                this.routes = tempRoutes;
                this.selectedRouteId = switchedRouteId;
                // Unlike the other dispatches, this one runs while the static lock is held.
                if (dispatcher != null) {
                    dispatcher.dispatchEvent(2, new CarNaviData.RouteData2(removedRouteIds), this.navSessionId);
                }
            }

            return hasRoute;
        }
    }

    private static boolean intersects(ArrayList<String> first, ArrayList<String> second) {
        boolean found = false;
        // True as soon as any element of second appears in first; null or empty input on either
        // side gives false.
        if (first != null && second != null && !first.isEmpty() && !second.isEmpty()) {
            Iterator<String> iterator = second.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }

                String routeId = iterator.next();
                if (first.contains(routeId)) {
                    found = true;
                    break;
                }
            } while (!found);

            return found;
        } else {
            return false;
        }
    }

    /**
     * 监听者注册类，维护了一张分发监听者的对应关系，该关系通过sessionId一一对应。
     */
    public class ListenerRegistry extends CarNaviData {
        /**
         * Parallel lists: index i pairs a listener with the session id it registered under.
         */
        private final List<CarNaviListener> listeners = new ArrayList<>();
        private final List<String> sessionIds = new ArrayList<>();

        public void addListener(CarNaviListener listener) {
            this.listeners.add(listener);
            // Captures the id current at registration. After setNavSessionId changes it, events
            // tagged with the new id, event 4 included, skip these listeners.
            this.sessionIds.add(RouteSession.this.navSessionId);
        }

        public void removeListener(CarNaviListener listener) {
            // Removes only the first occurrence, so a listener added twice stays registered once
            // and until then receives each event twice.
            int index = this.listeners.indexOf(listener);
            if (index >= 0) {
                this.listeners.remove(index);
                this.sessionIds.remove(index);
            }
        }

        @Override
        public void deliverEvent(int eventType, Object value, String sessionId) {
            boolean shouldDeliver = false;
            // Mismatched list sizes drop the event entirely.
            if (this.listeners.size() != this.sessionIds.size()) {
                return;
            } else {
                // Type 0 passes only when its ids share at least one with the current routes;
                // types 1 to 4 always pass, and unknown types are dropped.
                switch (eventType) {
                    case 0:
                        // only deliver recalculated routes that share an id with the current routes
                        shouldDeliver = value instanceof CarNaviData.RouteData2
                                && RouteSession.hasCommonRouteId(RouteSession.this.getRouteIds(), ((CarNaviData.RouteData2) value).routeIds);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        shouldDeliver = true;
                        break;
                    default:
                        break;
                }
                if (shouldDeliver) {
                    for (int i = 0; i < this.listeners.size(); ++i) {
                        // Only listeners registered under the event's session id receive it.
                        if (this.sessionIds.get(i).equals(sessionId)) {
                            this.listeners.get(i).onEvent(eventType, value);
                        }
                    }
                }
            }
        }

        @Override
        public void dispatchEvent(int eventType, Object value, String sessionId) {
            // Type 0 uses the sendEvent overload that takes an extra 3000 argument; all other
            // types use the plain overload.
            if (eventType == 0) {
                sendEvent(eventType, value, sessionId, 3000);
            } else {
                sendEvent(eventType, value, sessionId);
            }
        }
    }
}
