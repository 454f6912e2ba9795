package com.cmcm.cmgame.gamedata.bean;

/** Base of the parsed card descriptions (the "desc" of a CubeLayoutInfo). */
public class BaseCardDescInfo {
}
