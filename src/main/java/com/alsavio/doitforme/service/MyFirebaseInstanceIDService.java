package com.alsavio.doitforme.service;

import c.g.b.q.p;

/**
 * Declares no members of its own. All behaviour comes from p.
 */
public class MyFirebaseInstanceIDService extends p {

}
