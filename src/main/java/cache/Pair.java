package cache;

import android.os.RemoteException;

import b5.l1_2;

import com.google.android.gms.internal.ads.x50;

public final class Pair {
    public Object first;
    public Object second;
    public final int kind;

    /**
     * Kind 0 leaves first and second null until they are assigned; both fields are public and not
     * final.
     */
    public Pair() {
        kind = 0;
    }

    /**
     * Kind 1 keeps source in second and caches the result of source.b() in first, read once here.
     */
    public Pair(l1_2 source) {
        kind = 1;
        this.second = source;
        String value;
        try {
            value = source.b();
        } catch (RemoteException e) {
            // On RemoteException, first becomes null, so toString then returns null.
            x50.e("", e);
            value = null;
        }
        this.first = value;
    }

    /**
     * For kind 0, checks whether {@code o} is a {@code Pair} whose
     * {@code first} equals this pair's {@code first} and whose {@code second}
     * equals this pair's {@code second}, comparing with {@code equals}.
     * Other kinds use identity.
     *
     * @param o the object to compare with
     * @return whether the objects are equal
     */
    @Override
    public boolean equals(Object o) {
        switch (kind) {
            case 0:
                if (!(o instanceof Pair)) {
                    return false;
                }
                Object otherFirst = ((Pair) o).first;
                Object otherSecond = ((Pair) o).second;
                if ((otherFirst != this.first && (otherFirst == null || !otherFirst.equals(this.first))) ||
                        (otherSecond != this.second && (otherSecond == null || !otherSecond.equals(this.second)))) {
                    return false;
                }
                return true;
            default:
                return super.equals(o);
        }
    }

    /**
     * For kind 0, computes a hash code from the hash codes of the
     * underlying objects.
     *
     * @return a hashcode of this {@code Pair}
     */
    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // XOR ignores order, so swapping first and second keeps the hash. For example,
                // hashes 5 and 3 give 6 either way, and two equal hashes give 0.
                return (first == null ? 0 : first.hashCode()) ^ (second == null ?
                        0 : second.hashCode());
            default:
                return super.hashCode();
        }
    }

    /**
     * For kind 0, returns the pair in {@code "Pair{F S}"} form, where {@code F} is
     * this pair's {@code first} and {@code S} this pair's {@code second};
     * otherwise returns {@code first} as a string.
     *
     * @return a string representation of this {@code Pair}
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Pair{" + first + " " + second + "}";
            default:
                // The cast holds while first is a String or null, as the kind 1 constructor leaves
                // it.
                return (String) first;
        }
    }
}
