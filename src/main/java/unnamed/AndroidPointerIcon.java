/*
 * Wraps an integer pointer icon type as a Compose PointerIcon. Equality, hash code and text form
 * all depend only on that type, so two instances with the same type are interchangeable.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidPointerIcon implements PointerIcon {

    private final int type;

    public AndroidPointerIcon(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null other yields a null class, which fails the exact-class comparison below and
        // returns false before the cast is reached.
        Class<?> otherClass = other != null ? other.getClass() : null;
        if (!Intrinsics.areEqual(AndroidPointerIcon.class, otherClass)) {
            return false;
        }
        AndroidPointerIcon androidPointerIcon = (AndroidPointerIcon) other;
        return this.type == androidPointerIcon.type;
    }

    @Override
    public int hashCode() {
        return this.type;
    }

    @Override
    public String toString() {
        return "AndroidPointerIcon(type=" + this.type + ")";
    }
}
