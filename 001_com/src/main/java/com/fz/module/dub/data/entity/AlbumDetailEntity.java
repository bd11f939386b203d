/*
 * Empty type that carries only the IKeep interface, with no fields or methods.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;

public class AlbumDetailEntity implements IKeep {
}
