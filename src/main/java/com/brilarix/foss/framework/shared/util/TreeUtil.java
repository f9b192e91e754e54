/*
 * Builds one tree in place from a flat list of entities whose parent property holds the parent's
 * id. The list is sorted, its first element becomes the root, and each pass attaches remaining
 * nodes whose parent value equals getId() of a node from the previous level. Attached nodes are
 * removed from the caller's list; unmatched ones stay in it.
 */
package com.brilarix.foss.framework.shared.util;

import com.brilarix.foss.framework.entity.IEntity;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TreeUtil {

	private TreeUtil() {

	}

	public static <E extends IEntity> E createTree(final List<E> nodes,
			final Comparator<E> comparator, final String parentName,
			final String childrenName) {

		String parentProperty = parentName == null ? "parent" : parentName;
		String childrenProperty = childrenName == null ? "childs" : childrenName;

		// Taken before the try, so an empty list throws IndexOutOfBoundsException instead of
		// IllegalStateException.
		Class<? extends IEntity> clazz = nodes.get(0).getClass();
		try {
			PropertyDescriptor parentDescriptor = new PropertyDescriptor(parentProperty, clazz);
			PropertyDescriptor childrenDescriptor = new PropertyDescriptor(childrenProperty, clazz);
			Method parentReadMethod = parentDescriptor.getReadMethod();
			Method childrenReadMethod = childrenDescriptor.getReadMethod();

			Comparator<E> cp = comparator;
			if (cp == null) {
				// Sorts by parent value with nulls first, so the one node without a parent becomes
				// the root; two null parents throw.
				cp = new Comparator<E>() {

					@Override
					public int compare(E o1, E o2) {

						try {
							Object v1 = parentReadMethod.invoke(o1);
							Object v2 = parentReadMethod.invoke(o2);

							if (v1 == null && v2 == null) {
								throw new IllegalStateException();
							}

							if (v1 == null && v2 != null) {
								return -1;
							}

							if (v1 != null && v2 == null) {
								return 1;
							}

							if (!(v1 instanceof Comparable)) {
								throw new IllegalStateException();
							}

							Comparable c1 = (Comparable) v1;
							Comparable c2 = (Comparable) v2;
							return c1.compareTo(c2);
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}

				};
			}
			Collections.sort(nodes, cp);
			E root = nodes.remove(0);
			E parent = root;
			// 一级类目
			Collection<E> children = (Collection<E>) childrenReadMethod
					.invoke(parent);
			List<E> list = new ArrayList<E>();
			for (E e : nodes) {
				Object o = parentReadMethod.invoke(e);
				if (!o.equals(parent.getId())) {
					continue;
				}
				list.add(e);
			}
			children.addAll(list);
			for (E e : list) {
				nodes.remove(e);
			}
			// Example: ids 1 (parent null), 2 (parent 1), 3 (parent 2): the first level gives 1 to
			// 2, this loop attaches 3 to 2, then the empty list ends it.
			while (true) {
				if (nodes.size() == 0) {
					return root;
				}
				Collection<E> tcs = new ArrayList<E>();
				for (E e : children) {
					parent = e;
					List<E> l = new ArrayList<E>();
					for (E inner : nodes) {
						Object o = parentReadMethod.invoke(inner);
						if (!o.equals(parent.getId())) {
							continue;
						}
						l.add(inner);
					}
					if (l.size() == 0) {
						continue;
					}
					Collection<E> cs = (Collection<E>) childrenReadMethod
							.invoke(parent);
					cs.addAll(l);
					for (E temp : l) {
						nodes.remove(temp);
					}
					tcs.addAll(l);
				}
				if (tcs.size() == 0) {
					return root;
				}
				children = tcs;
			}
		} catch (Exception e) {
			// Every failure, including the comparator's, is rethrown without cause or message.
			throw new IllegalStateException();
		}

	}

}
