package util.io;

import androidx.annotation.Nullable;

import kotlin.internal.InlineOnly;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.InlineMarker;

import kotlin.ExceptionsKt;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

public final class CloseableKt {
    // Runs the block on the closeable and closes it afterwards, keeping the block's failure as the primary one.
    @InlineOnly
    @SinceKotlin(version = "1.2")
    private static final <T extends AutoCloseable, R> R use(T closeable, Function1<? super T, ? extends R> block) throws Exception {
        try {
            Throwable primary = null;
            Object result;
            try {
                try {
                    result = block.invoke(closeable);
                } catch (Throwable failure) {
                    primary = failure;
                    throw primary;
                }
            } catch (Throwable failure) {
                InlineMarker.finallyStart(1);
                closeWithPrimary(closeable, primary);
                InlineMarker.finallyEnd(1);
                throw failure;
            }
            InlineMarker.finallyStart(1);
            closeWithPrimary(closeable, (Throwable) null);
            InlineMarker.finallyEnd(1);
            return (R) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @PublishedApi
    @SinceKotlin(version = "1.2")
    public static final void closeWithPrimary(@Nullable AutoCloseable closeable, @Nullable Throwable primary) throws Exception {
        if (closeable != null) {
            if (primary != null) {
                try {
                    closeable.close();
                } catch (Throwable suppressed) {
                    ExceptionsKt.addSuppressed(primary, suppressed);
                }
            } else {
                closeable.close();
            }
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
