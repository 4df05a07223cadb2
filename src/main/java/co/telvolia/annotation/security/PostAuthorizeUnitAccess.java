package co.telvolia.annotation.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.security.access.prepost.PostAuthorize;

/**
 * Authorization annotation that restricts access based on the unit context.
 *
 * <p>
 * The unit id of the returned object must match the unit id of the authenticated principal.
 * </p>
 */
@Retention(value = RetentionPolicy.RUNTIME)
@PostAuthorize(value = "returnObject?.unit?.id == principal?.unitId")
public @interface PostAuthorizeUnitAccess {

}
