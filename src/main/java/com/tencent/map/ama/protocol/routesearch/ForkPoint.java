/*
 * Records a fork point as a JCE struct: coordinates x and y at tags 1 and 2, a list of integer
 * indexes at tag 0 and a list of strings at tag 3. The two static lists are filled once in the
 * static block and act as element-type templates when readFrom decodes the lists. writeTo skips a
 * list that is null, and readFrom treats every tag as optional.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class ForkPoint extends JceStruct implements Cloneable {
    /**
     * After the static block runs it holds a single Integer 0, so readFrom can tell the stream
     * that tag 0 is a list of ints.
     */
    public static ArrayList<Integer> cache_coord_idxs;
    /**
     * Plays the same role for tag 3, holding one empty string so the decoder expects string
     * elements.
     */
    public static ArrayList<String> cache_fork_routes;
    public ArrayList<Integer> coord_idxs;
    public ArrayList<String> fork_routes;
    public int x;
    public int y;

    public ForkPoint() {
        // Both lists start null, so a new instance writes only x and y until the lists are
        // assigned.
        this.coord_idxs = null;
        this.x = 0;
        this.y = 0;
        this.fork_routes = null;
    }

    static {
        // Each list gets exactly one element, because the element is what marks the list's element
        // type for decoding.
        ArrayList<Integer> coordIdxs = new ArrayList<>();
        cache_coord_idxs = coordIdxs;
        coordIdxs.add(0);
        cache_fork_routes = new ArrayList<>();
        cache_fork_routes.add("");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.coord_idxs, "coord_idxs");
        _os.display(this.x, "x");
        _os.display(this.y, "y");
        _os.display(this.fork_routes, "fork_routes");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.coord_idxs, true);
        _os.displaySimple(this.x, true);
        _os.displaySimple(this.y, true);
        _os.displaySimple(this.fork_routes, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ForkPoint t = (ForkPoint) o;
        // The lists are compared through their own equals, which goes element by element, so the
        // same values in a different order make two points unequal.
        if (JceUtil.equals(this.coord_idxs, t.coord_idxs) && JceUtil.equals(this.x, t.x) && JceUtil.equals(this.y, t.y) && JceUtil.equals(this.fork_routes, t.fork_routes)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<Integer> coord_idxs = this.coord_idxs;
        if (coord_idxs != null) {
            // Only the lists get a null check; x and y are primitives and are always written.
            _os.write(coord_idxs, 0);
        }
        _os.write(this.x, 1);
        _os.write(this.y, 2);
        ArrayList<String> fork_routes = this.fork_routes;
        if (fork_routes != null) {
            _os.write(fork_routes, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The raw ArrayList cast drops the generic type; the element type comes from the first
        // element of the template list.
        this.coord_idxs = (ArrayList) _is.read(cache_coord_idxs, 0, false);
        this.x = _is.read(this.x, 1, false);
        this.y = _is.read(this.y, 2, false);
        this.fork_routes = (ArrayList) _is.read(cache_fork_routes, 3, false);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: clone and original share the same two ArrayList objects, so
            // adding to a list through one shows up in the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "routesearch.ForkPoint";
    }
}
