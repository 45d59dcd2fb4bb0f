package com.alsavio.doitforme.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Declares no members of its own. All behaviour comes from FirebaseInstanceIdService.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

}
