package co.telvolia.annotation.security;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.security.access.prepost.PreAuthorize;

/**
 * Authorization annotation that restricts access to authenticated users only.
 *
 * <p>
 * Does not enforce a specific role.
 * </p>
 */
@Retention(value = RetentionPolicy.RUNTIME)
@PreAuthorize(value = "isAuthenticated()")
public @interface IsAuthenticated {

}
