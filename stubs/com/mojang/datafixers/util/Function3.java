// Stand-in for DataFixerUpper's Function3, written for building and running this mod here.
package com.mojang.datafixers.util;
public interface Function3<T1, T2, T3, R> {
	R apply(T1 t1, T2 t2, T3 t3);
}
